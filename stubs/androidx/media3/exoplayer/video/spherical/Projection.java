/* Stand-in for Media3 (not served here): Projection, its Mesh and SubMesh. */
package androidx.media3.exoplayer.video.spherical;

/** Stand-in for Media3's Projection (not served): only the Mesh and SubMesh that SlideRenderer's mesh parser builds. */
public final class Projection {
    private Projection() {}

    /** Projection.Mesh: its sub-meshes. */
    public static final class Mesh {
        public final SubMesh[] subMeshes;

        public Mesh(SubMesh[] subMeshes) {
            this.subMeshes = subMeshes;
        }
    }

    /**
     * Projection.SubMesh, built as SlideRenderer's mesh parser builds it: texture id, draw mode,
     * vertex positions, texture coordinates.
     */
    public static final class SubMesh {
        public final int textureId;
        public final int mode;
        public final float[] vertices;
        public final float[] textureCoords;

        public SubMesh(int textureId, int mode, float[] vertices, float[] textureCoords) {
            this.textureId = textureId;
            this.mode = mode;
            this.vertices = vertices;
            this.textureCoords = textureCoords;
        }
    }
}
