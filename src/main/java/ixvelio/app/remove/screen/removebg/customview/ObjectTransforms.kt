package ixvelio.app.remove.screen.removebg.customview

import gesture.SnapTransformInfo

/** SnapTransformInfo under the argument names the edit-background view gives its layer's transform. */
fun SnapTransformInfo(
    rotation: Float,
    scaleRate: Float,
    translationX: Float,
    translationY: Float,
    containerWidth: Float,
    containerHeight: Float,
): SnapTransformInfo = SnapTransformInfo(rotation, scaleRate, translationX, translationY, containerWidth, containerHeight)
