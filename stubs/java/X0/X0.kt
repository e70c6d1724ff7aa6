// Stand-in for the UI toolkit's obfuscated text classes (span style, annotated range, ...): only the members this project calls.
package X0

class M_2

class H_2

class e_2(val b: Int, val c: Int, val a: Any?)
