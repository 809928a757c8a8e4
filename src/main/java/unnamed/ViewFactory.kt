package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * Inflater factory of the policy pages: it creates no view itself, so each tag is built by the
 * inflater's own factories.
 */
class ViewFactory : LayoutInflater.Factory2 {
    /**
     * Returning null hands the tag on to the inflater's other factories and its default creation.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? = null

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null
}
