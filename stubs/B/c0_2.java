/*
 * Stand-in for the class R8 made of Composer.Empty and structuralEqualityPolicy() (androidx.compose.runtime):
 * B.m_2.a (the Empty slot) and c0_2.n (the policy mutableStateOf is given) are both of this type.
 */
package B;

public interface c0_2 {
    c0_2 n = StateEqualityPolicy.NeverEqual;
}
