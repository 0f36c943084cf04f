/*
 * An unchecked exception that carries a numeric error code along with its message and cause. The
 * constructors are protected, so instances come from ExceptionFactory in this package or from
 * subclasses.
 */
package net.evdator.application.exception;


public class SiicException extends RuntimeException {

	private static final long serialVersionUID = -7420168809436879328L;

	/**
	 * The code is 0 when ExceptionFactory rejects a non-positive code; otherwise it is the
	 * requested code.
	 */
	private int codigo;

	private SiicException() {
	}

	protected SiicException(int codigoError, String mensaje) {
		this(codigoError, mensaje, null);
	}

	protected SiicException(int codigoError, String mensaje, Throwable cause) {
		super(mensaje, cause);
		codigo = codigoError;
	}

	public int getCodigo() {
		return codigo;
	}

	protected void setCodigo(int codigo) {
		this.codigo = codigo;
	}

}
