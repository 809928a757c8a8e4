/*
 * Attaches an AutoTextSizer to each HwTextView child added to this frame, configured from the
 * layout's AutoFitTextView attributes. Every constructor calls readAttributes, which stores
 * sizeToFit, minimum size and precision. addView reads those stored values for each text child, so
 * they apply to every child added after construction.
 */
package com.dorbebex.servicecore.widgetex.autofit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.dorbebex.servicecore.widgetex.R
import unnamed.AutoTextSizer
import java.util.WeakHashMap

class AutoFitLayout : FrameLayout {
    private var sizeToFit = false
    private var minTextSize = 0f
    private var precision = 0f
    private val fitters = WeakHashMap<View, AutoTextSizer>()

    constructor(context: Context) : super(context) {
        readAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs, defStyle)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Defaults used when there are no attributes or one is absent: fitting on, and -1 for size
        // and precision, which addView treats as leaving the sizer's own value.
        var sizeToFit = true
        var minTextSize = -1
        var precision = -1f
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView, defStyle, 0)
            sizeToFit = arr.getBoolean(R.styleable.AutoFitTextView_sizeToFit, true)
            // Read as whole pixels, which is why addView passes it with COMPLEX_UNIT_PX.
            minTextSize = arr.getDimensionPixelSize(R.styleable.AutoFitTextView_minTextSize, -1)
            precision = arr.getFloat(R.styleable.AutoFitTextView_precision, -1f)
            arr.recycle()
        }
        this.sizeToFit = sizeToFit
        this.minTextSize = minTextSize.toFloat()
        this.precision = precision
    }

    /**
     * ViewGroup routes its other addView overloads through this one, so children inflated from XML
     * and children added in code both pass here.
     */
    override fun addView(child: View, index: Int, childParams: ViewGroup.LayoutParams) {
        super.addView(child, index, childParams)
        // Children of other types are added without a sizer.
        if (child is HwTextView) {
            val sizer = AutoTextSizer.create(child).setSizeToFit(sizeToFit).apply {
                if (this@AutoFitLayout.precision > 0) {
                    setPrecision(this@AutoFitLayout.precision)
                }
                if (this@AutoFitLayout.minTextSize > 0) {
                    setMinTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            this@AutoFitLayout.minTextSize)
                }
            }
            // Holds each sizer keyed by its text view, with the keys held weakly; adding the same
            // view again replaces its sizer.
            fitters[child] = sizer
        }
    }

}
