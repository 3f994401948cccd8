/* Stand-in for Media3 (not served here): Projection.Mesh. */
package w1;

/** Stand-in for Media3's Projection.Mesh (not served): {@code a} holds its sub-meshes. */
public final class e_2 {
    public final I3.v_2[] a;

    public e_2(I3.v_2[] subMeshes) {
        this.a = subMeshes;
    }
}
