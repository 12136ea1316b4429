/*
 * Draws the input image unchanged except for a 4x4 transform applied to the quad's vertex
 * positions. The constructor starts rotationMatrix as the identity, onInit finds the uniform in
 * the linked program, and onInitialized queues a SetMatrix4Task so the matrix is sent on the next
 * draw.
 */
package filters;

import android.opengl.Matrix;

/**
 * Transforms the image's quad by a 4x4 matrix in the vertex shader, for example a rotation about
 * the z axis. The identity matrix leaves the image as it is.
 */
public class RotateMatrixFilter extends UniformFilter {
    /**
     * Only position is multiplied; texture coordinates pass through untouched, so the image
     * content moves with the quad.
     */
    static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 transformMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = transformMatrix * position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";

    public float[] rotationMatrix = new float[16];
    public int matrixLocation;

    public RotateMatrixFilter() {
        super(VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
        Matrix.setIdentityM(rotationMatrix, 0);
    }

    @Override
    public void onInit() {
        super.onInit();
        matrixLocation = uniform("transformMatrix");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The task holds this same array, not a copy, so edits to rotationMatrix made before that
        // draw are what gets sent.
        runOnDraw(new SetMatrix4Task(this, matrixLocation, rotationMatrix));
    }
}
