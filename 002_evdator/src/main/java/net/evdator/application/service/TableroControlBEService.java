/*
 * Declares save and update operations for delegation and dependency dashboards, each taking a
 * TableroControlVO plus an int key. Queries return TableroCtrlDel by week and year, or
 * TableroCtrlDep by pay period and year.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.TableroCtrlDel;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.vo.TableroControlVO;

public interface TableroControlBEService {
	
	public boolean guardarTableroDelegacion(TableroControlVO tableroControlVO, int idClave);
	
	public boolean guardarTableroDependencia(TableroControlVO tableroControlVO, int idClave);
	
	public boolean actualizarTableroDelegacion(TableroControlVO tableroControlVO, int idClave);
	
	public boolean actualizarTableroDependencia(TableroControlVO tableroControlVO, int idClave);
	
	public List<TableroCtrlDel> consultarTableroDelegacion(int semana, int anio);
	
	/**
	 * The period is a String, unlike the int week used by consultarTableroDelegacion.
	 */
	public List<TableroCtrlDep> consultarTableroDependencia(String prediodoPago, int anio);
	
	public List<CatDelegacion> ofreceDelegaciones();

}
