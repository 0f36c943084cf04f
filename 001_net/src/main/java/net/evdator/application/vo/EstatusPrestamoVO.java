/*
 * Holds one status record (an id, the Date of the status and its CatEstatusPres entry) as a
 * Serializable value with plain accessors.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

import net.evdator.application.integration.entity.CatEstatusPres;

public class EstatusPrestamoVO implements Serializable{

	private Integer idEstatusPrestamo;
	/**
	 * Date is mutable and stored by reference, so later changes to the Date passed in also show
	 * through getFechaEstatus.
	 */
	private Date fechaEstatus;
	private CatEstatusPres catEstatusPres;
	
	public Integer getIdEstatusPrestamo() {
		return idEstatusPrestamo;
	}
	public void setIdEstatusPrestamo(Integer idEstatusPrestamo) {
		this.idEstatusPrestamo = idEstatusPrestamo;
	}
	public Date getFechaEstatus() {
		return fechaEstatus;
	}
	public void setFechaEstatus(Date fechaEstatus) {
		this.fechaEstatus = fechaEstatus;
	}
	public CatEstatusPres getCatEstatusPres() {
		return catEstatusPres;
	}
	public void setCatEstatusPres(CatEstatusPres catEstatusPres) {
		this.catEstatusPres = catEstatusPres;
	}
}
