package framework;

/** The log level. */
enum LogLevel {
	INFO,

	DEBUG,

	VERBOSE,

	WARN,

	ERROR,
	}
