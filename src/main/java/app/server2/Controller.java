package app.server2;

/**
 * The controller that hosts the local server's routes (the PC music upload and the sample /user
 * endpoints). Each route's handler in this package carries that route's work and is registered
 * with this host.
 */
public final class Controller {
}
