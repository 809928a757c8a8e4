/*
 * Deletes a file or a whole directory tree, logging each failure instead of throwing.
 */
package unnamed;

import java.io.File;

public class FileDeleteUtil {
    public static void deleteRecursively(File file){
        if(file==null || !file.exists()){
            return;
        }
        if(file.isFile()){
            if(!file.delete()){
                Logger2.warn("HianalyticsSDK","remover file fail!");
            }
            return;
        }
        // listFiles returns null when the directory cannot be listed, and the directory is then
        // left in place. Subdirectories recurse, files are deleted directly, and the directory is
        // deleted last once it is empty.
        File[] childFiles=file.listFiles();
        if(childFiles==null){
            Logger2.warn("HianalyticsSDK","not have file remove!");
            return ;
        }
        for(File childFile:childFiles){
            if(childFile.isDirectory()){
                deleteRecursively(childFile);
            }else{
                if(!childFile.delete()){
                    Logger2.error("HianalyticsSDK","remover file fail!");
                }
            }
        }
        if(!file.delete()){
            Logger2.warn("HianalyticsSDK","remover file fail!");
        }
    }
}
