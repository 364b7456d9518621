/*
 * Empty class in the gesture package, with no members.
 */
package view.gesture;

public class EmptyStubTwo {
}
