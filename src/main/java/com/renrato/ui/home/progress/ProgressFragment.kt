/*
 * Shows a progress screen with a bar chart of one chosen metric (1 calories, 2 strides, 3
 * distance, 4 time), a ring around a flag image for the goal percentage, and a bubble popup with a
 * drawn arrow when a bar is tapped. Data arrives from ProgressViewModel through two LiveData
 * observers: barData feeds setData, and goalPercent feeds setGoalProgress. Changing the metric,
 * from the arguments, the saved preference or the dialog, goes through changeSelectedMetrics,
 * which updates the view model and the left-axis formatter. setData stores the chart data and then
 * calls getRectF, which fills the shared buffer field with bar rectangles in pixels. The tap
 * listener reads that buffer and draws the arrow onto the shared canvas field.
 */
package com.renrato.ui.home.progress

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.renrato.R
import com.renrato.customviews.RoundedBarChart
import com.renrato.customviews.bubbledialog.ArrowDirection
import com.renrato.customviews.bubbledialog.BubbleLayout
import com.renrato.customviews.bubbledialog.BubblePopupHelper
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.FragmentProgressBinding
import com.renrato.ui.home.darkModeGuide.DarkModeGuideHandler
import com.renrato.util.Logger
import com.renrato.util.format
import com.renrato.util.formatTime
import com.renrato.util.px
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.model.GradientColor

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ProgressFragment : Fragment(), KodeinAware {
    private lateinit var progressViewModel: ProgressViewModel
    override val kodein by kodein()
    private val viewModelFactory: RenratoViewModelFactory by instance()
    val TAG = "ProgressFragment"
    /**
     * Current metric code (1 calories, 2 strides, 3 distance, 4 time); getValue, the marker text
     * and the dialog highlight all branch on it.
     */
    private var selectedMetrics = 3 // default value
    /**
     * True only when the saved distance_type equals "miles"; it picks the unit word in the marker
     * text.
     */
    private var isMile = true
    private val prefs: PreferenceProvider by instance()
    /**
     * Marker layout inflated once in onActivityCreated; its text views are rewritten on each bar
     * tap and it is shown through popupWindow.
     */
    private var bubbleLayout: BubbleLayout? = null
    var popupWindow: PopupWindow? = null
    /**
     * Pixel rectangles of the bars, four floats per entry (left, top, right, bottom), filled by
     * getRectF after each setData and read by the tap listener.
     */
    private var buffer: BarBuffer? = null
    /**
     * Draws onto the bitmap shown by ivArrow; it stays null until the delayed setup finds a
     * measured ivArrow, and every use goes through ?. so no arrow is drawn while it is null.
     */
    var canvas: Canvas? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentProgressBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false)
        progressViewModel =
            ViewModelProvider(this, viewModelFactory).get(ProgressViewModel::class.java)
        // The guide is launched only while the stored first-time value still equals the empty
        // string, and saving "visited" right after means later creations skip it.
        if (prefs.progressFirstTime == "") {
            startActivity(Intent(requireActivity(), DarkModeGuideHandler::class.java).apply {
                putExtra("FIND_PROGRESS", "true")
            })
            prefs.saveProgressFirstTime("visited")
        }
        binding.viewmodel = progressViewModel
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // inflate the marker view
        bubbleLayout =
            LayoutInflater.from(requireActivity()).inflate(R.layout.custom_marker_view, null) as BubbleLayout


        // One popup is built here and reused for every bar selection, and setData's listener shows
        // it again each time.
        popupWindow = BubblePopupHelper.create(requireActivity(), bubbleLayout!!)
        bubbleLayout!!.setArrowDirection(ArrowDirection.BOTTOM)

        val setting = prefs.getSetting()
        // String?.equals returns false for a null setting, so a missing setting falls back to the
        // kms unit.
        isMile = setting?.distance_type.equals("miles")

        // The work is delayed by 500 ms so ivArrow has been laid out; a zero width or height would
        // make Bitmap.createBitmap throw, which is why both sizes are checked first.
        Handler().postDelayed({
            if (view?.findViewById<ImageView>(R.id.ivArrow) != null) {
                requireView().run {
                    if (findViewById<ImageView>(R.id.ivArrow).width > 0 && findViewById<ImageView>(R.id.ivArrow).height > 0) {
                        val bitmap = Bitmap.createBitmap(
                            findViewById<ImageView>(R.id.ivArrow).width,
                            findViewById<ImageView>(R.id.ivArrow).height, Bitmap.Config.ARGB_8888
                        )
                        canvas = Canvas(bitmap)
                        findViewById<ImageView>(R.id.ivArrow).setImageBitmap(bitmap)
                    }
                }
            }
        }, 500)

        // The axes and chart style must be set before the observers below can deliver data.
        initGraph()

        requireView().findViewById<RelativeLayout>(R.id.relativeLayout3).setOnClickListener {
            openDialogToChangeMetrics()
        }

        requireView().findViewById<SegmentedButtonGroup>(R.id.timeInterval)
            .setOnClickedButtonListener {
                progressViewModel.changeTimeInterval(it)
            }


        progressViewModel.barData.observe(viewLifecycleOwner, Observer {
            // An empty entry list clears the chart, so the "Let's get going!" no-data text shows.
            if (it.barEntry.size == 0) {
                requireView().findViewById<RoundedBarChart>(R.id.chart).invalidate()
                requireView().findViewById<RoundedBarChart>(R.id.chart).clear()
            } else {
                val chart = requireView().findViewById<RoundedBarChart>(R.id.chart)
                val data: BarData? = chart.data
                // The old values are dropped and the chart is cleared before new data is set, so
                // bars from the previous interval or metric do not stay.
                data?.clearValues()
                chart.clear()
                chart.invalidate()
                chart.notifyDataSetChanged()

                val maxYValueEntry =
                    it.barEntry?.maxWithOrNull(compareBy<BarEntry> { barEntry -> barEntry.y }
                        .thenBy { barEntry -> barEntry.y })
                // When the largest y is 0, meaning every bar is zero, the chart stays cleared and
                // shows the no-data text instead of flat bars.
                if (maxYValueEntry?.y != 0f) {
                    setData(
                        it.barEntry
                    )
                    // The x-axis formatter is replaced after setData, with labels taken from the
                    // same emission's xValue list.
                    chart.xAxis.valueFormatter = XAxisValueFormatter(
                        it.xValue
                    )
                }
            }
        })

        progressViewModel.goalPercent.observe(viewLifecycleOwner, Observer {
            setGoalProgress(it)
        })
        // A stats_type of 0, or one that is missing, falls back to the last metric saved in
        // preferences.
        selectedMetrics = arguments?.getInt("stats_type", 0)!!

        if (selectedMetrics == 0) {
            selectedMetrics = prefs.lastSelectedMetrics
        }

        changeSelectedMetrics(selectedMetrics)
    }

    /**
     * Opens a small dialog anchored at the top right of the screen that lists the four metrics,
     * marks the current one with the gallery color, and switches metric on tap.
     */
    private fun openDialogToChangeMetrics() {

        val factory = LayoutInflater.from(requireActivity())
        val deleteDialogView = factory.inflate(R.layout.dialog_change_metrics, null)
        val deleteDialog = AlertDialog.Builder(requireActivity()).create()
        deleteDialog.setView(deleteDialogView, 50, 0, 50, 0)

        val window: Window = deleteDialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes

        // With TOP|RIGHT gravity, x and y are offsets from the top-right corner: 5 px in from the
        // right and 150 px down.
        wlp.gravity = Gravity.TOP or Gravity.RIGHT
        wlp.x = 5
        wlp.y = 150

        deleteDialog.show()
        deleteDialog.setCancelable(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)

        val setting = prefs.getSetting()
        // The distance row label is switched to "Kms" when the setting is kms, compared
        // case-insensitively.
        if (setting?.distance_type.equals("kms", true)) {
            deleteDialog.findViewById<TextView>(R.id.textView85)!!.text =
                "kms".capitalize()
        }

        // The row ids do not follow metric order: linearLayout8 is 1, linearLayout10 is 2,
        // linearLayout9 is 3 and linearLayout11 is 4, matching the click handlers below.
        when (selectedMetrics) {
            1 -> {
                deleteDialog.findViewById<LinearLayout>(R.id.linearLayout8)!!
                    .setBackgroundColor(
                        ContextCompat.getColor(requireActivity(), R.color.gallery)
                    )
            }

            2 -> {
                deleteDialog.findViewById<LinearLayout>(R.id.linearLayout10)!!
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.gallery
                        )
                    )
            }
            3 -> {
                deleteDialog.findViewById<LinearLayout>(R.id.linearLayout9)!!
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.gallery
                        )
                    )
            }
            4 -> {
                deleteDialog.findViewById<LinearLayout>(R.id.linearLayout11)!!
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.gallery
                        )
                    )
            }
        }

        // calories selected
        deleteDialog.findViewById<LinearLayout>(R.id.linearLayout8)!!.setOnClickListener {
            deleteDialog.dismiss()
            changeSelectedMetrics(1)
        }

        // distance selected
        deleteDialog.findViewById<LinearLayout>(R.id.linearLayout9)!!.setOnClickListener {
            deleteDialog.dismiss()
            changeSelectedMetrics(3)
        }

        // stride selected
        deleteDialog.findViewById<LinearLayout>(R.id.linearLayout10)!!.setOnClickListener {
            deleteDialog.dismiss()
            changeSelectedMetrics(2)
        }

        // time selected
        deleteDialog.findViewById<LinearLayout>(R.id.linearLayout11)!!.setOnClickListener {
            deleteDialog.dismiss()
            changeSelectedMetrics(4)
        }

        // This is the imageView5 inside the dialog, looked up through deleteDialog, not the
        // fragment's metric icon, and it only closes the dialog.
        deleteDialog.findViewById<ImageView>(R.id.imageView5)!!.setOnClickListener {
            deleteDialog.dismiss()
        }
    }

    /**
     * Saves the choice to preferences first so it survives as the fallback, then pushes it to the
     * view model, which is expected to emit new barData, and finally swaps the icon and the
     * left-axis label formatter.
     */
    private fun changeSelectedMetrics(selected: Int) {
        prefs.lastSelectedMetrics = selected
        selectedMetrics = selected
        progressViewModel.updateSelectedMetrics(selected)

        when (selectedMetrics) {
            1 -> {
                requireView().findViewById<ImageView>(R.id.imageView5)
                    .setImageResource(R.drawable.ic_calories)
            }

            2 -> {
                requireView().findViewById<ImageView>(R.id.imageView5)
                    .setImageResource(R.drawable.ic_strides)
            }
            3 -> {
                requireView().findViewById<ImageView>(R.id.imageView5)
                    .setImageResource(R.drawable.ic_distance)
            }
            4 -> {
                requireView().findViewById<ImageView>(R.id.imageView5)
                    .setImageResource(R.drawable.ic_minutes)
            }
        }

        val chart: RoundedBarChart = requireView().findViewById(R.id.chart) as RoundedBarChart

        val leftAxis = chart.getAxisLeft()
        // The y-axis labels follow the metric, and the tap listener also reads this formatter.
        leftAxis.valueFormatter = LeftAxisValueFormatter(
            selectedMetrics
        )

    }

    /**
     * Draws the flag centered in a square canvas with a grey full ring and an accent arc for the
     * goal percentage, then shows it in imageView4; any failure, such as an unsupported drawable,
     * is only logged.
     */
    private fun setGoalProgress(goalPercent: Int) {
        try {
            var mFlagBitmap = getBitmap(R.drawable.ic_flag)
            var mToSize = mFlagBitmap.height
            // A non-square flag is scaled so its shorter side matches its original height. For
            // example, a 40x60 flag gives fromDim 40 and scale 40/60 ≈ 0.667, so it is scaled to
            // 60x90.
            if (mFlagBitmap.width != mFlagBitmap.height) {
                val fromDim = Math.min(mFlagBitmap.width, mFlagBitmap.height)
                val scale = fromDim.toFloat() / mToSize.toFloat()
                val w = (mFlagBitmap.width).toFloat() / scale
                val h = mFlagBitmap.height.toFloat() / scale
                mFlagBitmap =
                    Bitmap.createScaledBitmap(mFlagBitmap, w.toInt(), h.toInt(), false)
            }
            // The canvas side adds 200 px to the flag height, and the flag is drawn at (100, 100),
            // which leaves a 100 px margin on each side for the ring.
            var imageSide = mToSize + 200

            val output = Bitmap.createBitmap(
                imageSide,
                imageSide, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)

            val paint = Paint()
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true
            val paintBg = Paint()
            paintBg.isAntiAlias = true
            paintBg.isFilterBitmap = true
            paintBg.isDither = true
            canvas.drawARGB(0, 0, 0, 0)
            paintBg.style = Paint.Style.STROKE
            paintBg.strokeWidth = 15f

            canvas.drawBitmap(mFlagBitmap, (200.toFloat() / 2), (200.toFloat() / 2), paint)

            val rectF = RectF()
            paint.style = Paint.Style.FILL
            // The arc rectangle is inset 10 px from each edge so the 15 px and 20 px strokes are
            // not clipped at the bitmap border.
            rectF.set(10f, 10f, (imageSide - 10).toFloat(), (imageSide - 10).toFloat())
            paintBg.color = ContextCompat.getColor(requireActivity(), R.color.platinum)
            // The start angle 90 is the bottom of the circle, because Canvas angles run clockwise
            // from 3 o'clock; the background ring sweeps the full 360 degrees.
            canvas.drawArc(rectF, 90f, 360f, false, paintBg)
            if (goalPercent > 0) {
                paintBg.color = ContextCompat.getColor(requireActivity(), R.color.colorAccent)
                paintBg.strokeWidth = 20f
                // The sweep uses integer math before conversion: 37 percent gives 360*37/100 =
                // 13320/100 = 133 degrees.
                canvas.drawArc(
                    rectF,
                    90f,
                    (360 * goalPercent / 100).toFloat(),
                    false,
                    paintBg
                )
            }
            requireView().findViewById<ImageView>(R.id.imageView4).setImageBitmap(output)
        } catch (e: Exception) {
            Logger.dump(e)
        }
    }

    /**
     * Sets the fixed chart style once: no zoom or drag but touch stays on for selecting bars, x
     * labels at the bottom, a left axis starting at 0 with grid lines, and the right axis and
     * legend hidden.
     */
    private fun initGraph() {
        val chart: RoundedBarChart = requireView().findViewById(R.id.chart) as RoundedBarChart

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(false)
        chart.setNoDataText("Let's get going!")
        chart.setNoDataTextColor(ContextCompat.getColor(requireActivity(), R.color.graph_no_data))
        val description = chart.description
        description.isEnabled = false
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60)
        chart.extraBottomOffset = 5f
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setTouchEnabled(true)
        chart.setDescription(null)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.nero)
        xAxis.labelCount = 6
        xAxis.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.nunito_bold))
        xAxis.textSize = 12f
        xAxis.axisLineColor = ContextCompat.getColor(requireActivity(), R.color.nero)

        val leftAxis = chart.getAxisLeft()
        // 8 is the starting label count; setData switches between 3 and 8 depending on the largest
        // value.
        leftAxis.setLabelCount(8, false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // spaceTop 15 leaves 15 percent of headroom above the tallest bar.
        leftAxis.spaceTop = 15f
        leftAxis.textSize = 12f
        leftAxis.typeface = ResourcesCompat.getFont(requireActivity(), R.font.nunito_bold)
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(requireActivity(), R.color.grid_line)
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.nero)
        leftAxis.zeroLineColor = ContextCompat.getColor(requireActivity(), R.color.nero)

        val rightAxis = chart.getAxisRight()
        rightAxis.isEnabled = false

        val l = chart.getLegend()
        l.isEnabled = false

    }

    /**
     * Replaces the chart data with one gradient bar set, attaches a new tap listener that captures
     * this dataList, and then recomputes the bar pixel rectangles through getRectF.
     */
    private fun setData(
        dataList: ArrayList<BarEntry>
    ) {

        val chart: RoundedBarChart = requireView().findViewById(R.id.chart) as RoundedBarChart


        val maxYValueEntry =
            dataList?.maxWithOrNull(compareBy<BarEntry> { barEntry -> barEntry.y }.thenBy { barEntry -> barEntry.y })

        // When every value is below 1, for example a largest distance of 0.4, only 3 y labels are
        // requested so the small range is not split into 8.
        if (maxYValueEntry != null && maxYValueEntry.y < 1) {
            val leftAxis = chart.getAxisLeft()
            leftAxis.setLabelCount(3, false)
        } else {
            val leftAxis = chart.getAxisLeft()
            leftAxis.setLabelCount(8, false)
        }

        val gradientColors = ArrayList<GradientColor?>()
        val startColor = resources.getColor(R.color.gradient4, requireActivity().theme)
        val endColor = resources.getColor(R.color.gradient1, requireActivity().theme)
        gradientColors.add(GradientColor(startColor, endColor))
        val set1 = BarDataSet(dataList, "")
        set1.setDrawIcons(false)
        set1.gradientColors = gradientColors.filterNotNull().toMutableList()
        val dataSets = ArrayList<IBarDataSet?>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setDrawValues(false)
        // getRectF reads chart.barData, so the data has to be assigned and notified before it
        // runs.
        chart.data = data
        chart.invalidate()
        chart.notifyDataSetChanged()

        // Each call sets a new listener, so taps always use the dataList of the latest setData.
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                var mRectFs: RectF = RectF()
                // Clearing with PorterDuff CLEAR erases the previous arrow before a new one is
                // drawn.
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                val entry = e as? BarEntry ?: return
                val iFormat = chart.xAxis.valueFormatter
                val label = iFormat.getAxisLabel(entry.x.toFloat(), chart.xAxis)
                val yFormat = chart.axisLeft.valueFormatter
                val xLabel =
                    yFormat.getAxisLabel(entry.y.toFloat(), chart.axisLeft)

                // The entry's position in dataList picks its rectangle in buffer: index 2 reads
                // floats 8 to 11.
                val startIndex: Int = dataList.indexOf(entry)

                bubbleLayout?.findViewById<TextView>(R.id.my_markerview_text)?.apply {
                    // The marker shows the value formatted by getValue followed by a unit word,
                    // for example "1,234 Strides", or "Miles" or "Kms" for distance.
                    text =
                        "${getValue(entry.y.toFloat())} ${
                            if (selectedMetrics == 1) {
                                "Calories"
                            } else if (selectedMetrics == 2) {
                                "Strides"
                            } else if (selectedMetrics == 3) {
                                if (isMile) "miles".capitalize() else "kms".capitalize()
                            } else {
                                "Time"
                            }
                        }"
                }
                bubbleLayout?.findViewById<TextView>(R.id.tv_label)?.apply {
                    text = label.toString()
                }

                val rectIndex = startIndex * 4

                val left: Float = buffer!!.buffer[rectIndex]
                val top: Float = buffer!!.buffer[rectIndex + 1]
                val right: Float = buffer!!.buffer[rectIndex + 2]
                val bottom: Float = buffer!!.buffer[rectIndex + 3]

                mRectFs?.set(left, top, right, bottom)

                // Created Paint to draw arrow
                val paintTri = Paint()
                paintTri.color = ContextCompat.getColor(requireActivity(), R.color.marker_bg)
                paintTri.strokeWidth = 5f

                // coordinates to draw arrow
                val leftArrowLineX = h!!.xPx.toInt() + 5.px
                val leftArrowLineY = h.yPx.toInt() - 15.px

                val metric = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(metric)
                val screenHeight: Int = metric.heightPixels
                val totalGap = (screenHeight - h.yPx)
                val totalmarkerViewSize = 100.px
                val adjGapX = 0

                //Points to draw arrow
                val p1 = Point(leftArrowLineX + adjGapX, leftArrowLineY + (15.px))
                val p2 = Point(leftArrowLineX + (20) + adjGapX, leftArrowLineY)
                val p3 = Point(leftArrowLineX - (20) + adjGapX, leftArrowLineY)

                // declared path to form arrow
                val triangle = Path()
                triangle.fillType = Path.FillType.EVEN_ODD
                triangle.moveTo(
                    p1.x.toFloat(),
                    p1.y.toFloat()
                ) //starts at the bottom tip of the triangle
                triangle.lineTo(
                    p2.x.toFloat(),
                    p2.y.toFloat()
                ) //draws to the right corner of the triangle
                triangle.lineTo(
                    p3.x.toFloat(),
                    p3.y.toFloat()
                ) //draws to the left corner of the triangle
                triangle.lineTo(p1.x.toFloat(), p1.y.toFloat())
                triangle.close()
                canvas?.drawPath(triangle, paintTri)

                // The popup is placed against the chart with NO_GRAVITY, at the highlight's x and
                // 283.px below its y.
                popupWindow!!.showAtLocation(
                    chart, Gravity.NO_GRAVITY, (h.xPx.toInt()),
                    (h.yPx.toInt() + 283.px)
                )
                // On dismiss, ivArrow gets a fresh blank bitmap and canvas, which wipes the arrow,
                // and the highlight is removed so the next tap selects again.
                popupWindow!!.setOnDismissListener {
                    if (requireView().findViewById<ImageView>(R.id.ivArrow) != null) {
                        val bitmap = Bitmap.createBitmap(
                            requireView().findViewById<ImageView>(R.id.ivArrow).width,
                            requireView().findViewById<ImageView>(R.id.ivArrow).height,
                            Bitmap.Config.ARGB_8888
                        )
                        canvas = Canvas(bitmap)
                        requireView().findViewById<ImageView>(R.id.ivArrow).setImageBitmap(bitmap)
                        requireView().findViewById<RoundedBarChart>(R.id.chart)
                            .highlightValue(null)
                    }
                }
            }

            override fun onNothingSelected() {
                // When the selection is cleared, the arrow is erased but the popup is left alone.
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            }
        })
        getRectF()
    }

    /**
     * Formats a y value for the marker using Locale.US symbols, so grouping is always "," and the
     * decimal point "." whatever the device locale.
     */
    fun getValue(value: Float): String {
        if (selectedMetrics == 1) {
            val formatter = DecimalFormat(
                "###,###,###,##0.0",
                DecimalFormatSymbols.getInstance(Locale.US)
            )
            // Calories are first passed through the util format extension, and the result is
            // formatted with one fixed decimal place.
            return formatter.format(value.toDouble().format())
        } else if (selectedMetrics == 2) {
            // Code to format large numbers
            val formatter = DecimalFormat(
                "###,###,###,###",
                DecimalFormatSymbols.getInstance(Locale.US)
            )
            // Strides have grouping and no decimals, so 12345.6 becomes "12,346" under
            // DecimalFormat's half-even rounding.
            return formatter.format(value)
        } else if (selectedMetrics == 3) {
            val formatter = DecimalFormat(
                "###,###,###,##0.00",
                DecimalFormatSymbols.getInstance(Locale.US)
            )
            // Distance keeps two decimals and at least one integer digit, so 0.5 becomes "0.50".
            return formatter.format(value)
        } else {
            // Any other metric is treated as time: the value is multiplied by 60 and truncated, so
            // 2.5 becomes 150 before formatTime.
            val duration = (value * 60).toInt()
            return duration.formatTime()
        }
    }


    /**
     * Rebuilds the bar geometry the way the chart's renderer does: it sizes a BarBuffer per data
     * set, feeds it the entries and maps the values to screen pixels with the axis transformer.
     */
    private fun getRectF() {
        val chart: RoundedBarChart = requireView().findViewById(R.id.chart) as RoundedBarChart

        val mBarData = chart.barData
        if (mBarData !== null) {
            val mWeights = arrayOfNulls<BarBuffer>(mBarData.dataSetCount)

            for (i in mWeights.indices) {
                val dataSet = mBarData.getDataSetByIndex(i)
                // The size is 4 floats per bar, multiplied by stackSize for stacked sets, so 7
                // unstacked entries need 28 floats.
                val mRectBuffer_ = BarBuffer(
                    (dataSet.entryCount * 4 * (if (dataSet.isStacked) dataSet.stackSize else 1)),
                    mBarData.dataSetCount, dataSet.isStacked
                )
                mWeights[i] = mRectBuffer_
            }

            for (i in 0 until mBarData.dataSetCount) {
                val dataSet = mBarData.getDataSetByIndex(i)
                val trans = chart.getTransformer(dataSet.axisDependency)

                // buffer for storing bar coordinates
                buffer = mWeights[i]
                buffer?.setDataSet(i)
                buffer?.setInverted(chart.isInverted(dataSet.axisDependency))
                buffer?.barWidth = mBarData.barWidth
                buffer?.feed(dataSet)

                // Converts the value-space corners in place into pixels, in the same space as the
                // Highlight's xPx and yPx.
                trans.pointValuesToPixel(buffer?.buffer)
            }
        }
    }

    /**
     * Helper method to load a bitmap or vector drawable into a bitmap
     * @param drawableId The drawable to load
     * @return The [Bitmap] representation of the drawable
     */
    private fun getBitmap(drawableId: Int): Bitmap {
        // Loads a drawable as a Bitmap: bitmap resources are decoded directly, vector drawables
        // are drawn at their intrinsic size, and any other type throws IllegalArgumentException,
        // which setGoalProgress catches.
        Logger.e(TAG, "getBitmap: 2")
        val drawable: Drawable? = ContextCompat.getDrawable(requireActivity(), drawableId)
        return when (drawable) {
            is BitmapDrawable -> {
                BitmapFactory.decodeResource(requireActivity().resources, drawableId)
            }
            is VectorDrawable -> {
                drawable.getBitmap()
            }
            else -> {
                throw IllegalArgumentException("unsupported drawable type")
            }
        }
    }


    /**
     * Draws the vector into a new ARGB bitmap of its intrinsic width and height, after setting
     * bounds to the full canvas so it fills the bitmap.
     */
    private fun VectorDrawable.getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        Logger.e(TAG, "getBitmap: 1")
        return bitmap
    }

}
