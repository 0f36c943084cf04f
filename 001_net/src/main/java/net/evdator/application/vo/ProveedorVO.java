package net.evdator.application.vo;

import java.io.Serializable;

public class ProveedorVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String calle;
	private String email;
	private String telefono;
	private String representa;
	private String rfc;
	private Integer codigoPostal;
	private String giro;
	private String razonSocial;
	private Integer idProveedor;

	public ProveedorVO() {
	}

	public ProveedorVO(String calle, String email, String telefono, String representa, String rfc,
			Integer codigoPostal, String giro, String razonSocial, Integer idProveedor) {
		this.calle = calle;
		this.email = email;
		this.telefono = telefono;
		this.representa = representa;
		this.rfc = rfc;
		this.codigoPostal = codigoPostal;
		this.giro = giro;
		this.razonSocial = razonSocial;
		this.idProveedor = idProveedor;
	}
}
