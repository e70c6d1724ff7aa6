// Stand-in for a Flutter editing plugin interface that ComponentAdapter implements; none of its members are called.
package io.flutter.plugin.editing;

public interface a_2 {
}
