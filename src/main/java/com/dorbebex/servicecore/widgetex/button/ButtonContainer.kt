package com.dorbebex.servicecore.widgetex.button

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.dorbebex.servicecore.widgetex.R
import unnamed.AutoTextSizer
import unnamed.ColumnSystem
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * buttons container, that will calculate the widths of the buttons automatic
 */
class ButtonContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * visible [HwTextView] children that are laid out as buttons
     */
    private val buttons: MutableList<HwTextView> = ArrayList(0)

    /**
     * column count used for a button's width; a non-positive value sizes the buttons by their count
     */
    var buttonColumn: Int = 2
        set(value) {
            LogUtils.d("buttonColumn change to $value")
            field = value
            // The buttons are measured and laid out again only for a positive value. A
            // non-positive value falls back to sizing by button count.
            if (value > 0) {
                requestLayout()
            }
        }

    /**
     * orientation for layout buttons
     */
    enum class Orientation {
        /**
         * <p>Buttons will layout horizontal</p>
         */
        HORIZONTAL,

        /**
         * <p>Buttons will layout each other with vertical for too many words to display on one line in horizontal</p>
         */
        VERTICAL
    }

    /**
     * the text paint for auto resize font size
     */
    private var textPaint: TextPaint? = null

    /**
     * margin to layout button
     */
    private val horizontalPadding: Int

    /**
     * vertical margin
     */
    private val verticalPadding: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonContainer)
        horizontalPadding =
            typedArray.getDimensionPixelSize(R.styleable.ButtonContainer_buttonContainerHorizontalPadding, margin)
        verticalPadding = typedArray.getDimensionPixelSize(
            R.styleable.ButtonContainer_buttonContainerVerticalPadding,
            DensityUtils.dp2px(PHONE_COLUMN_PADDING))
        // The default of -1 sizes the buttons by their count unless a column is set in XML.
        buttonColumn = typedArray.getInt(R.styleable.ButtonContainer_buttonContainerColumn, -1)
        typedArray.recycle()
    }

    /**
     * <p>Buttons layout orientation</p>
     */
    private var orientation: Orientation? = null

    /**
     * <p>Calculate buttons minimum text width</p>
     */
    private var minTextWidth = 0

    /**
     * <p>Calculator the min size of all the buttons display text</p>
     *
     * @return [minTextWidth]
     */
    private fun getMinTextWidth(): Int {
        // The value is cached while positive. onMeasure resets it to 0 so that changed labels are
        // measured again. An empty button list leaves it at 0, so it is recomputed on each call.
        if (minTextWidth <= 0) {
            if (buttons.isEmpty()) {
                minTextWidth = 0
                LogUtils.d("minTextWidth $minTextWidth")
            } else {
                val buttonDemo = buttons[0]
                val textPaint = getTextPaint(buttonDemo)
                // The size is captured once, before the paint is set to the measuring size below.
                // adjustFontSize restores it and only runs after this capture.
                if (originalTextSize == 0f) {
                    originalTextSize = textPaint.textSize
                }
                // Every label is measured at one fixed size, not at each button's own size. This
                // keeps the result independent of any shrinking already done by adjustFontSize.
                textPaint.textSize = spToPx(MAX_BUTTON_TEXT_SIZE).toFloat()
                for (button: HwTextView in buttons) {
                    if (button.text != null) {
                        // Labels are measured upper-cased, matching the text that adjustFontSize
                        // checks.
                        val paddingText: String = button.text.toString().uppercase(Locale.getDefault())
                        val textWidth: Int = getTextWidth(paddingText, textPaint)
                        minTextWidth = max(minTextWidth, textWidth)
                    }
                }
                // The background's insets and the button padding are added once to the widest
                // label. The result is the smallest width that shows every label in full.
                minTextWidth += getDrawablePadding(buttonDemo)
                LogUtils.d("minTextWidth $minTextWidth")
            }
        }
        return minTextWidth
    }

    /**
     * Convert sp to pixel.
     *
     * @param spValue to convert
     * @return pixel
     */
    fun spToPx(spValue: Float): Int {
        val fontScale: Float = resources.displayMetrics.scaledDensity
        // The +0.5 rounds to the nearest pixel before the value is truncated.
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * get the button width
     *
     * @return ButtonWidth
     */
    fun getButtonWidth(myButtonCount: Int, maxWidth: Int): Int {
        val buttonCount = max(1, myButtonCount)
        val columnSystem = ColumnSystem(context)
        val minWidthOfColumn: Int
        if (buttonColumn > 0) {
            LogUtils.d("getButtonWidth buttonColumn:$buttonColumn")
            // A fixed column count takes its width from the 2-span column system.
            columnSystem.setColumnSpanAndMargin(2)
            minWidthOfColumn = columnSystem.getWidthSystem(buttonColumn)
        } else if (buttonCount == 1) {
            LogUtils.d("getButtonWidth myButtonCount:$buttonCount")
            columnSystem.setColumnSpanAndMargin(1)
            minWidthOfColumn = columnSystem.singleButtonWidth
        } else {
            LogUtils.d("getButtonWidth else:$buttonCount")
            columnSystem.setColumnSpanAndMargin(2)
            // gutter is the space between each column
            minWidthOfColumn =
                (columnSystem.contentWidth - columnSystem.columnMargin * (buttonCount - 1)) / buttonCount
        }
        // Space per button when the whole width is shared: width less the container's left and end
        // padding and the gaps between buttons, split evenly. For example, 1000 px wide with 16 px
        // padding each side and a 24 px gap, two buttons get (1000 - 32 - 24) / 2 = 472. Unlike
        // buttonCount above, myButtonCount is not clamped to at least 1.
        val minWidthOfMaxWidth = (maxWidth - paddingLeft - paddingEnd - horizontalPadding * (myButtonCount - 1)) / myButtonCount
        // The width is at least the column width and at least the widest text, but never more than
        // the share of the real width. So the max-width share wins when the three disagree.
        val minButtonWidth = min(max(minWidthOfColumn, getMinTextWidth()), minWidthOfMaxWidth)
        LogUtils.d("minButtonWidth:$minButtonWidth,minTextWidth:${getMinTextWidth()},minButtonWidthByColumn:$minWidthOfColumn,minButtonWidthByMaxWidth:$minWidthOfMaxWidth")
        LogUtils.d("columnSystem gutter:${columnSystem.columnMargin}, margin:${columnSystem.marginWidth}")
        return minButtonWidth
    }

    /**
     * cached horizontal padding of the button background plus the button's own padding
     */
    private var cachedDrawablePadding = 0
    fun getDrawablePadding(buttonDemo: View?): Int {
        if (cachedDrawablePadding == 0 && buttonDemo != null) {
            val bgDrawable: Drawable? = buttonDemo.background
            if (bgDrawable != null) {
                val drawable: Drawable = bgDrawable.current
                val padding: Rect = Rect()
                drawable.getPadding(padding)
                LogUtils.d("bgDrawable $padding")
                padding.left += buttonDemo.paddingStart
                padding.right += buttonDemo.paddingEnd
                LogUtils.d(
                    "padding " + buttonDemo.paddingStart + "," + buttonDemo.paddingEnd)
                // The value is never less than twice the corner radius, so text does not run into
                // the rounded ends. It stays cached once it is non-zero, and a button with no
                // background leaves it at 0.
                cachedDrawablePadding = max(
                    DensityUtils.dp2px(BUTTON_RADIUS * 2), padding.left + padding.right)
                LogUtils.d("drawablePadding $cachedDrawablePadding")
            }
        }
        return cachedDrawablePadding
    }

    /**
     * get the text paint
     *
     * @param buttonDemo one of the standard button
     * @return text paint cloned from [buttonDemo]
     */
    fun getTextPaint(buttonDemo: HwTextView?): TextPaint {
        // One paint is created from the first button that is passed in and then reused for all
        // buttons. Its text size is changed in place by the callers.
        if (textPaint == null) {
            textPaint = if (buttonDemo != null) {
                TextPaint(buttonDemo.paint)
            } else {
                TextPaint()
            }
        }
        return textPaint as TextPaint
    }

    /**
     * get text (in pixel) width
     *
     * @param text      the string that want to get width
     * @param textPaint the paint used to measure the {@param text}
     * @return the width (in pixel) that the {@param text} uses in the ui
     */
    fun getTextWidth(text: CharSequence?, textPaint: Paint): Int {
        val width: Int
        width = if (!TextUtils.isEmpty(text)) {
            (textPaint.measureText(text.toString()) + 0.5f).toInt()
        } else {
            0
        }
        LogUtils.d("getTextWidth text:%s, width:$width", text)
        return width
    }

    /**
     * measure the buttons aligned horizontally or vertically
     *
     * @param heightMeasureSpec  height measure spec from onMeasure
     * @param width              measured width,
     * @param height             initial height, in pixel
     * @param textPaddingMinSize minimum size that used to display buttons' title,
     * @return the measured height of the buttons
     */
    fun measureButtonsHeight(
        heightMeasureSpec: Int,
        width: Int,
        height: Int,
        textPaddingMinSize: Int
    ): Int {
        val minButtonWidth = getButtonWidth(buttons.size, width)
        // If the widest text plus padding does not fit a button of the horizontal width, the
        // buttons are stacked. The orientation chosen here is the one that onLayout follows.
        orientation = if (textPaddingMinSize > minButtonWidth) Orientation.VERTICAL else Orientation.HORIZONTAL
        var minWidth: Int = width
        var minHeight: Int = height
        when (orientation) {
            Orientation.VERTICAL -> {
                minWidth = min(minWidth, getButtonWidth(1, width))
                // buttons list aligned vertically, so each button takes the width of a single button,
                // and height should be the sum of buttons' heights
                val widthSpec = View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.EXACTLY)
                // An unspecified height lets each stacked button take its natural height at the
                // single-button width.
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // The buttons are stacked, so the height is the sum of their heights and margins,
                // with verticalPadding only between them, inside the container's padding. For
                // example, three 40 px buttons with 8 px padding give 40*3 + 8*2 = 136.
                minHeight += paddingTop + paddingBottom
                for (i in 0..buttons.lastIndex) {
                    val buttonView = buttons[i]
                    buttonView.measure(widthSpec, heightSpec)
                    val addPadding = if (i == 0) 0 else verticalPadding
                    val buttonViewLayoutParams = buttonView.layoutParams as LayoutParams
                    minHeight += buttonView.measuredHeight + addPadding +
                            buttonViewLayoutParams.topMargin + buttonViewLayoutParams.bottomMargin
                }
            }
            Orientation.HORIZONTAL -> {
                minWidth = min(minWidth, getButtonWidth(buttons.size, width))
                // buttons list aligned horizontally, so the buttons share the row,
                // and height should be the max of buttons' heights
                val widthSpec = View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.EXACTLY)
                for (button: HwTextView in buttons) {
                    button.measure(widthSpec, heightMeasureSpec)
                    minHeight = max(minHeight, button.measuredHeight)
                }
            }
            else -> {
            }
        }
        return minHeight
    }

    /**
     * to get the button width, include margin
     *
     * @return the buttons total width to drawn
     */
    fun getButtonsTotalWidth(buttonCounts: Int): Int {
        return getButtonWidth(buttonCounts, measuredWidth) * buttonCounts + (buttonCounts - 1) * horizontalPadding
    }

    /**
     * original text size of the buttons, captured before the text width is measured
     */
    private var originalTextSize = 0f

    /**
     * shrink the text size of buttons whose text doesn't fit their width
     */
    fun adjustFontSize() {
        // Nothing is resized until getMinTextWidth has recorded the original size, which needs at
        // least one button.
        if (originalTextSize != 0f) {
            val minTextSize = spToPx(MIN_BUTTON_FONT_SIZE)
            for (button: HwTextView in buttons) {
                val textPaint = getTextPaint(button)
                // The paint is reset first, so each button is judged at the original size and not
                // at the size left by the previous button.
                textPaint.textSize = originalTextSize
                if (button.text != null) {
                    val paddingText: String = button.text.toString().uppercase(Locale.getDefault())
                    // The space left for text is the measured button width minus the background
                    // and padding insets.
                    val textWidth: Int = button.measuredWidth - getDrawablePadding(button)
                    if (getTextWidth(paddingText, textPaint) > textWidth) {
                        // The text shrinks only down to MIN_BUTTON_FONT_SIZE. The labels that fit
                        // are set back to the original size, which undoes an earlier shrink.
                        val fontSize: Float = AutoTextSizer.getAutoTextSize(context, paddingText, textPaint, textWidth,
                            minTextSize, originalTextSize, 1, 0.5f)
                        LogUtils.d("FontSize %s", fontSize)
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    } else {
                        LogUtils.d("FontSize %s", originalTextSize)
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
                    }
                }
            }
        }
    }

    /**
     * layout [HwTextView] as [Orientation.HORIZONTAL]
     *
     * @param buttons list of [HwTextView] to layout
     * @param top top of the whole container
     * @param bottom bottom of the whole container
     * @see [layoutVertical]
     */
    fun layoutHorizontal(buttons: List<HwTextView>, top: Int, bottom: Int) {
        if (buttons.isEmpty()) return
        val buttonsTotalWidth = getButtonsTotalWidth(buttons.size)
        // The row of buttons is centered in the container's measured width.
        var left = (measuredWidth - buttonsTotalWidth) / 2
        val remainHeight = bottom - top - paddingTop - paddingBottom
        // Right to left, a reversed copy is laid out, so the shared list keeps its order.
        for (buttonView: HwTextView in if (isLayoutRtl()) buttons.reversed() else buttons) {
            if (buttonView.visibility != GONE) {
                // Every button gets the same computed width, not its own measured width.
                val width = getButtonWidth(buttons.size, measuredWidth)
                val height = buttonView.measuredHeight
                val layoutParams: ViewGroup.LayoutParams? = buttonView.layoutParams
                // Buttons whose layout params are not FrameLayout params are skipped, and the next
                // button's left edge does not advance.
                if (layoutParams is LayoutParams) {
                    val buttonViewLayoutParams: LayoutParams = layoutParams
                    // The button is centered vertically in the space inside the padding, then
                    // moved by top margin minus bottom margin.
                    val buttonTop: Int = paddingTop + (remainHeight - height) / 2 +
                            buttonViewLayoutParams.topMargin - buttonViewLayoutParams.bottomMargin
                    val buttonLeft = left + buttonViewLayoutParams.leftMargin
                    buttonView.layout(buttonLeft, buttonTop, buttonLeft + width, buttonTop + height)
                    left = buttonLeft + (width + buttonViewLayoutParams.rightMargin + horizontalPadding)
                }
            } else {
                LogUtils.d("layoutHorizontal")
            }
        }
    }

    /**
     * layout [HwTextView] as [Orientation.VERTICAL]
     *
     * @param buttons list of [HwTextView] to layout
     * @param left left of the whole container
     * @param right right of the whole container
     * @see [layoutHorizontal]
     */
    fun layoutVertical(buttons: List<HwTextView>, left: Int, right: Int) {
        if (buttons.isEmpty()) return
        var top = paddingTop
        val buttonsWidth = right - left - paddingLeft - paddingRight
        for (buttonView: HwTextView in buttons) {
            if (buttonView.visibility != GONE) {
                val width = buttonView.measuredWidth
                val height = buttonView.measuredHeight
                val layoutParams: ViewGroup.LayoutParams = buttonView.layoutParams
                // This is a hard cast, unlike the check used in layoutHorizontal.
                val buttonViewLayoutParams: LayoutParams = layoutParams as LayoutParams
                // The button is centered across the space inside the padding, then moved by left
                // margin minus right margin.
                val buttonLeft: Int = (buttonsWidth - width) / 2 +
                        buttonViewLayoutParams.leftMargin - buttonViewLayoutParams.rightMargin + paddingLeft
                val buttonTop: Int = top + buttonViewLayoutParams.topMargin
                buttonView.layout(buttonLeft, buttonTop, buttonLeft + width, buttonTop + height)
                top = buttonTop + (height + buttonViewLayoutParams.bottomMargin + verticalPadding)
            } else {
                LogUtils.d("layoutVertical")
            }
        }
    }

    /**
     * to layout the buttons (child views) in the container
     *
     * @param hasRtl true if this view's size or position has changed
     * @param left The left position relative to the parent.
     * @param top The top position relative to the parent.
     * @param right The right position relative to the parent.
     * @param bottom The bottom position relative to the parent.
     */
    override fun onLayout(hasRtl: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (orientation == Orientation.VERTICAL) {
            layoutVertical(buttons, left, right)
        } else {
            layoutHorizontal(buttons, top, bottom)
        }
    }

    /**
     * get the buttons from the children views
     *
     * @param widthMeasureSpec horizontal space requirements as imposed by the parent
     * @param heightMeasureSpec vertical space requirements as imposed by the parent
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        LogUtils.d("onMeasure")
        // The list is rebuilt on each pass. Any child that is not a visible HwTextView is forced
        // to GONE, so the later passes only see real buttons.
        buttons.clear()
        val childCount: Int = childCount
        if (childCount > 0) {
            for (i: Int in 0 until childCount) {
                val view: View = getChildAt(i)
                if (view.visibility == VISIBLE && view is HwTextView) {
                    buttons.add(view)
                } else {
                    view.visibility = GONE
                }
            }
        }
        minTextWidth = 0
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // The height is computed from the buttons only when the parent does not fix it.
        val remeasureHeight = heightMode != MeasureSpec.EXACTLY
        if (remeasureHeight) {
            // remeasure height when container height isn't fixed like wrap_content
            val minHeight = if (buttons.isNotEmpty()) {
                measureButtonsHeight(heightMeasureSpec, width, 0, getMinTextWidth())
            } else 0
            // The mode is kept from the parent's spec. With wrap_content that is AT_MOST, so the
            // height is not clamped to the parent's limit.
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(minHeight, heightMode))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // This runs after measuring, because it depends on each button's measured width.
        adjustFontSize()
    }

    /**
     * The default horizontal gap between buttons is the column gap of the 2-span column system.
     */
    private val margin: Int
        get() {
            val columnSystem = ColumnSystem(context)
            columnSystem.setColumnSpanAndMargin(2)
            return columnSystem.columnMargin
        }

    /**
     * whether the layout direction is right to left
     */
    override fun isLayoutRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

    companion object {
        /**
         * vertical padding between buttons, in dp
         */
        private const val PHONE_COLUMN_PADDING = 8f

        /**
         * text size, in sp, used to measure the buttons' text width
         */
        private const val MAX_BUTTON_TEXT_SIZE = 9f

        /**
         * minimum text size, in sp, for button text
         */
        private const val MIN_BUTTON_FONT_SIZE = 5f

        /**
         * the radius of button corner, in dp
         */
        private const val BUTTON_RADIUS = 12f
    }
}
