/*
 * Draws a barcode-scanner viewfinder over the ViewfinderView base class. It dims the view around
 * the framing rectangle, puts white corner brackets just outside the frame's corners, slides a
 * green laser bitmap down the frame and shows the base class's possible result points as fading
 * dots. Each onDraw pass moves the laser one step and draws with the single paint object inherited
 * from the base class. It then asks for a partial redraw 80 ms later, so the animation keeps
 * itself going while a framing rectangle exists.
 */
package com.quarovia.depoc.views.controls.scan

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.quarovia.depoc.R
import com.journeyapps.barcodescanner.ViewfinderView
import java.util.ArrayList

class CustomViewfinderView(context: Context?, attr: AttributeSet?) : ViewfinderView(context, attr) {

    /**
     * Top edge, in view pixels, of the laser band. A value of 0 means the laser has not started
     * yet, and onDraw then moves it to the frame top.
     */
    private var scanOffset = 0
    private val laserHeight = 30
    /**
     * Pixels the laser moves down on each draw. If only the 80 ms redraw request drives onDraw,
     * that is about 125 pixels per second.
     */
    val SCAN_VELOCITY = 10

    @SuppressLint("DrawAllocation", "ResourceAsColor")
    override fun onDraw(canvas: Canvas) {
        // Used to calculate the square showing the barcode scanning area
        refreshSizes()
        val frame = framingRect
        // With no framing rectangle, nothing is drawn and no redraw is requested, so the animation
        // can only start from a draw triggered elsewhere.
        if (frame != null) {
            val paint = this.paint
            // The mask takes resultColor once a result bitmap is set, and maskColor otherwise.
            paint.color = if (resultBitmap != null) resultColor else maskColor

            val top = frame.top.toFloat()
            val bottom = frame.bottom.toFloat()
            val left = frame.left.toFloat()
            val right = frame.right.toFloat()
            val width = width.toFloat()
            val height = height.toFloat()

            canvas.drawRect(0f, 0f, width, top, paint) // top mask
            canvas.drawRect(0f, top, frame.left.toFloat(), bottom + 1, paint) // left mask
            canvas.drawRect(right + 1, top, width, bottom + 1, paint)              // right mask
            canvas.drawRect(0f, bottom + 1, width, height, paint)               // bottom mask

            paint.color = Color.parseColor("#ffffff")
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 1f


            // A bracket arm is 7% of the frame width long and 20% of that thick, with the
            // thickness capped at 15. A 600 px frame gives 42 and 8; a 1200 px frame gives 84 and
            // 16, which is cut to 15.
            var angleLength = (0.07 * frame.width()).toInt()
            var angleThickness = (0.2 * angleLength).toInt()
            if (angleThickness > 15) angleThickness = 15
            canvas.drawRect(
                (left - angleThickness),
                top,
                (left),
                (top) + angleLength,
                paint
            ) // xxx top left
            canvas.drawRect(
                (left - angleThickness),
                (top - angleThickness),
                (left) + angleLength,
                top,
                paint
            ) // xxx top left
            canvas.drawRect(
                (right),
                (top),
                (right) + angleThickness,
                (top) + angleLength,
                paint
            ) // xxx top right
            canvas.drawRect(
                (right) - angleLength,
                (top - angleThickness),
                (right) + angleThickness,
                top,
                paint
            ) // xxx top right
            canvas.drawRect(
                (left - angleThickness),
                (bottom) - angleLength,
                (left),
                (bottom),
                paint
            ) // xxx bottom left
            canvas.drawRect(
                (left - angleThickness),
                (bottom),
                (left) + angleLength,
                (bottom) + angleThickness,
                paint
            ) // xxx bottom left
            canvas.drawRect(
                (right),
                (bottom) - angleLength,
                (right) + angleThickness,
                (bottom),
                paint
            ) // xxx bottom right
            canvas.drawRect(
                (right) - angleLength,
                (bottom),
                (right) + angleThickness,
                (bottom) + angleThickness,
                paint
            ) // xxx bottom right


            paint.color = laserColor
            paint.alpha = 250
            // The laser restarts at frame.top when it has not started, or when one more step would
            // reach frame.bottom. With top 200 and bottom 700 it goes 200, 210, and so on up to
            // 680, then back to 200, because 690 plus 10 reaches 700.
            scanOffset = if (scanOffset == 0 || (scanOffset + SCAN_VELOCITY) >= frame.bottom) {
                frame.top
            } else {
                (scanOffset + SCAN_VELOCITY)
            }
            canvas.drawBitmap(
                BitmapFactory.decodeResource(resources, R.drawable.scan_view_finder_green),
                null,
                Rect(frame.left, scanOffset, frame.right, scanOffset + laserHeight),
                paint
            )

            // Draw the possible result points
            val scaleX = frame.width() / frame.width()
            val scaleY = frame.height() / frame.height()

            // Both lists are read before the swap below. Points found since the last draw are
            // drawn large and bright, and the previous draw's points small and faint.
            val currentPossible = possibleResultPoints
            val currentLast = lastPossibleResultPoints
            // An empty current list clears the faint set, so the dots vanish one draw after new
            // points stop coming.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null
            } else {
                possibleResultPoints = ArrayList(5)
                lastPossibleResultPoints = currentPossible
                paint.alpha = 160
                paint.color = resultPointColor
                for (point in currentPossible) {
                    canvas.drawCircle(
                        (left + point.x * scaleX),
                        (top + point.y * scaleY),
                        6.0f,
                        paint
                    )
                }
            }
            if (currentLast != null) {
                paint.alpha = 80
                paint.color = resultPointColor
                for (point in currentLast) {
                    canvas.drawCircle(
                        (left + point.x * scaleX),
                        (top + point.y * scaleY),
                        3.0f,
                        paint
                    )
                }
            }

            // Request another update after 80 ms, repainting only the area around the frame.
            postInvalidateDelayed(
                80L,
                frame.left - 6,
                frame.top - 6,
                frame.right + 6,
                frame.bottom + 6
            )
        }
    }
}
