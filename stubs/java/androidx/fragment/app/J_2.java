// Stand-in for the fragment library's obfuscated fragment class: only the type this project casts to.
package androidx.fragment.app;

public class J_2 {
}
