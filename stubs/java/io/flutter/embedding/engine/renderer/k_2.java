// Stand-in for the Flutter engine's renderer: only the UI listener calls this project makes.
package io.flutter.embedding.engine.renderer;

public interface k_2 {
    void g(Object listener);

    void a(Object listener);
}
