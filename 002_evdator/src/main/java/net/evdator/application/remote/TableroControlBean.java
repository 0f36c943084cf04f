/*
 * Declares save, update and query operations for TableroCtrlDel and TableroCtrlDep records. Each
 * operation has a parallel Delegacion and Dependencia method, and there is also a CatDelegacion
 * listing.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.TableroCtrlDel;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.vo.TableroControlVO;

public interface TableroControlBean {
	public boolean guardarTableroDelegacion(TableroControlVO tableroControlVO, int mes);
	public boolean guardarTableroDependencia(TableroControlVO tableroControlVO,  int mes);
	/**
	 * Updates are keyed by an int id, while saves take an int mes.
	 */
	public boolean actualizarTableroDelegacion(TableroControlVO tableroControlVO, int delegacionId);
	public boolean actualizarTableroDependencia(TableroControlVO tableroControlVO,  int dependenciaId);
	
	public List<TableroCtrlDel> consultarTableroDelegacion(int delegacion, int mes);
	/**
	 * Here Dependencia is identified by a String, although actualizarTableroDependencia takes an
	 * int dependenciaId.
	 */
	public List<TableroCtrlDep> consultarTableroDependencia(String dependencia, int mes);
	
	public List<CatDelegacion> ofreceDelegaciones();
}
