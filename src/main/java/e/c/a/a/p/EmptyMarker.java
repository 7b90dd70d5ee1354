/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package e.c.a.a.p;

public class EmptyMarker {}
