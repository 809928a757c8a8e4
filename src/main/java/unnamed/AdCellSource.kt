/*
 * Cell contract that can supply a nullable JavaAnnotation as its source.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

interface AdCellSource : CellBase {

    fun getCellSource():JavaAnnotation?
}
