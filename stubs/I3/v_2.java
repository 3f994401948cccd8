/* Stand-in for Media3 (not served here): Projection.SubMesh. */
package I3;

/**
 * Stand-in for Media3's Projection.SubMesh (not served), built as SlideRenderer's mesh parser
 * builds it: texture id, draw mode, vertex positions, texture coordinates.
 */
public final class v_2 {
    public final int textureId;
    public final int mode;
    public final float[] vertices;
    public final float[] textureCoords;

    public v_2(int textureId, int mode, float[] vertices, float[] textureCoords) {
        this.textureId = textureId;
        this.mode = mode;
        this.vertices = vertices;
        this.textureCoords = textureCoords;
    }
}
