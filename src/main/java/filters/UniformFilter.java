/*
 * Wraps the library filter so each subclass supplies only a fragment shader, or both shaders, and
 * reads uniform locations by name from the linked program. The float, vec3 and point setters send
 * only when the filter is initialized. The matrix setters send unconditionally, and the SetMatrix
 * tasks check initialization instead.
 */
package filters;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Base of the app's shader filters. Each filter keeps its parameter in a field and its uniform
 * location in a matching "...Location" field. A value set before the GL program exists is kept in
 * the field only, and onInitialized pushes every field to its uniform once the locations are
 * known (a location read before init would be 0 and name another uniform).
 */
public abstract class UniformFilter extends GPUImageFilter {

    /**
     * Pairs the fragment shader with the library's pass-through vertex shader, which supplies the
     * textureCoordinate varying that HEAD declares.
     */
    public UniformFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    public UniformFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /** Sets a float uniform; value first, then location, as the adjusters call it. */
    public void setFloat(float value, int location) {
        if (isInitialized()) {
            super.setFloat(location, value);
        }
    }

    public void setFloatVec3(float[] value, int location) {
        if (isInitialized()) {
            super.setFloatVec3(location, value);
        }
    }

    public void setPoint(PointF point, int location) {
        if (isInitialized()) {
            super.setPoint(location, point);
        }
    }

    /**
     * No initialization check here; SetMatrix3Task and SetMatrix4Task check isInitialized before
     * calling.
     */
    public void setMatrix3(int location, float[] matrix) {
        super.setUniformMatrix3f(location, matrix);
    }

    public void setMatrix4(int location, float[] matrix) {
        super.setUniformMatrix4f(location, matrix);
    }

    /** Queues a task for the next draw on the GL thread. */
    @Override
    public void runOnDraw(Runnable runnable) {
        // Tasks run in queue order on the next draw, so a later task for the same uniform
        // overwrites an earlier one.
        super.runOnDraw(runnable);
    }

    protected final int uniform(String name) {
        // Must be called on the GL thread after the program is linked. Under OpenGL ES, a name the
        // program doesn't use gives −1, and uniform calls at −1 are ignored.
        return android.opengl.GLES20.glGetUniformLocation(getProgram(), name);
    }

    /** The fragment shader head every filter shares. */
    protected static final String HEAD = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n";
}
