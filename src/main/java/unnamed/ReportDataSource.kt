package unnamed

import com.hihonor.smartservice.biz.dailyvideo.data.database.DailyVideoDatabase
import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoDataDao
import com.hihonor.smartservice.utils.getApplication

/**
 * The video rows of daily_video.db; the database is opened on first use.
 */
class ReportDataSource {
    /**
     * lazy is synchronized by default, so concurrent first uses open the database once.
     */
    val dao: VideoDataDao by lazy { DailyVideoDatabase.getDailyVideoDataDb(getApplication()).videoDataDao }
}
