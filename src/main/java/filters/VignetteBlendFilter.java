/*
 * Darkens or lightens the image toward the edges by distance from the centre, using the radius and
 * strength uniforms that onInitialized sends.
 */
package filters;

/**
 * Darkens (strength above 0) or lightens (below 0) the edges beyond half of radius.
 */
public class VignetteBlendFilter extends UniformFilter {
    /**
     * d runs from 0 at the centre to about 0.707 at the corners. With radius 0.5 the fade runs
     * from d 0.25 to 0.75, so at strength 1 a corner gets f ≈ 0.98 and loses about 0.59 per
     * channel. Negative strength adds instead, and the result is clamped to 0..1.
     */
    static final String SHADER = HEAD
            + "uniform lowp float radius;\n"
            + "uniform lowp float strength;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    lowp float f = strength * smoothstep(radius * 0.5, radius + 0.25, d);\n"
            + "    c.rgb = clamp(c.rgb - vec3(f * 0.6), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float radius = 0.5f;
    public int radiusLocation;
    public float strength = 0.0f;
    public int strengthLocation;

    public VignetteBlendFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        radiusLocation = uniform("radius");
        strengthLocation = uniform("strength");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(radius, radiusLocation);
        setFloat(strength, strengthLocation);
    }
}
