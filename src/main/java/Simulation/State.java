/*
 * Outcome of a simulation: still running, failed, or finished successfully.
 */
package Simulation;

public enum State {
	Running, Fail, Success;
}
