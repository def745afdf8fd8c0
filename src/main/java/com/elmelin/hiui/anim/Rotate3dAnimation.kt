package com.elmelin.hiui.anim

import android.content.Context
import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Rotate3dAnimation
 * 3D rotation animation for a view.
 * @param fromDegrees the rotation degree of the beginning
 * @param toDegrees the rotation degree of the end
 * @param centerX the center x coordinate of the rotation
 * @param centerY the center y coordinate of the rotation
 * @param depth the depth of the rotation
 * @param reverse whether the depth translation grows over the animation instead of shrinking
 */
public class Rotate3dAnimation @JvmOverloads constructor(
    context: Context?,
    private var fromDegrees: Float,
    private var toDegrees: Float,
    private var centerX: Float,
    private var centerY: Float,
    private var depth: Float,
    private var reverse: Boolean
) : Animation() {

    private var camera: Camera? = null
    private var density: Float = 1.0f

    init {
        density = context?.resources?.displayMetrics?.density ?: 1.0f
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        // Initialize the camera instance
        camera = Camera()
    }

    /**
     * Example: for 0 to 90 degrees at interpolatedTime 0.5, the view is rotated 45 degrees about
     * Y.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Calculate the rotation degree based on the interpolated time
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val camera = camera

        // Make sure the transformation and matrix are not null
        val matrix = t?.matrix ?: return
        // The camera is null until initialize runs; every camera step is then skipped.
        camera?.save() // Save the current state of the camera

        // Adjust the depth based on the interpolated time and whether to reverse the animation
        if (reverse) {
            // With reverse, depth grows from 0 to depth; otherwise it shrinks from depth to 0.
            camera?.translate(0.0f, 0.0f, depth * interpolatedTime)
        } else {
            camera?.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime))
        }

        // Apply the rotation transformation
        camera?.rotateY(degrees)
        camera?.getMatrix(matrix) // Get the transformation matrix
        camera?.restore() // Restore the camera state

        // Adjust the perspective by modifying the matrix values
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        // Entries 6 and 7 are the perspective terms of the 3x3 matrix. Dividing them by density
        // weakens the perspective, e.g. to a third at density 3.0.
        matrixValues[6] /= density // Adjust perspective values
        matrixValues[7] /= density
        matrix.setValues(matrixValues)

        // Set the pivot point for the transformation
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
