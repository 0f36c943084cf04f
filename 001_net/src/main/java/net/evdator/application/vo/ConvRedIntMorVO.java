/*
 * Carries one agreement record (amount, term, status, a quincena20 value, a date, an agreement
 * folio and its own id) between layers. Every field is a wrapper type, so each can be null, and
 * nothing here checks values.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class ConvRedIntMorVO implements Serializable {

    private Double monto; 
    private Integer plazo; 
    private String estatus;
    private Integer quincena20;
    private Date fecha;
    private Integer folioConvenio;
    private Integer idConvRedIntMor; 
	
    public ConvRedIntMorVO() {
	// All seven fields start null; unboxing one before it is set throws NullPointerException.
	super();
    }

    public ConvRedIntMorVO(Double monto, Integer plazo, String estatus, Integer quincena20, Date fecha,
			Integer folioConvenio, Integer idConvRedIntMor) {
		// Arguments are taken in field order; plazo, quincena20, folioConvenio and idConvRedIntMor
		// are all Integer, so mixing up those four compiles without error.
		super();
		this.monto = monto;
		this.plazo = plazo;
		this.estatus = estatus;
		this.quincena20 = quincena20;
		this.fecha = fecha;
		this.folioConvenio = folioConvenio;
		this.idConvRedIntMor = idConvRedIntMor;
	}

	public Double getMonto() {
		return monto;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}

	public Integer getPlazo() {
		return plazo;
	}

	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}

	public String getEstatus() {
		return estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

	public Integer getQuincena20() {
		return quincena20;
	}

	public void setQuincena20(Integer quincena20) {
		this.quincena20 = quincena20;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Integer getFolioConvenio() {
		return folioConvenio;
	}

	public void setFolioConvenio(Integer folioConvenio) {
		this.folioConvenio = folioConvenio;
	}

	public Integer getIdConvRedIntMor() {
		return idConvRedIntMor;
	}

	public void setIdConvRedIntMor(Integer idConvRedIntMor) {
		this.idConvRedIntMor = idConvRedIntMor;
	} 
}
