/*
 * Reads and writes control-board records of two kinds: delegations, keyed by delegation and
 * federal entity, and dependencies, keyed by pagaduria and ramo. Query methods pass their
 * arguments straight to ITableroControlDAO. The update methods build an example entity from the VO
 * plus the activity, search by example, and update only the first match. The save methods take the
 * current time and the quincena it falls in, then let the DAO store the record.
 */
package net.evdator.application.service.impl;

import java.util.Calendar;
import java.util.List;

import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.dao.ICatalogoActividadDAO;
import net.evdator.application.integration.dao.ITableroControlDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.TableroCtrlDel;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.TableroControlVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TableroControlBEServiceImpl implements TableroControlBEService {
	
	@Autowired
    @Qualifier("TableroControlDAO")
    private ITableroControlDAO tableroControlDAO;
	
	@Autowired
    @Qualifier("catActividadDAO")
    private ICatalogoActividadDAO catActividadDAO;

	@Override
	public List<TableroCtrlDep> consultarTableroDependencia(
			String id_pagaduria, int id_ramo) {
		return tableroControlDAO.consultarTableroDependencia(id_pagaduria,
				id_ramo);
	}

	@Override
	public List<TableroCtrlDel> consultarTableroDelegacion(
			int id_delegacion, int id_entidad) {
		return tableroControlDAO.consultarTableroDelegacion(id_delegacion,
				id_entidad);
	}

	@Override
	public List<CatDelegacion> ofreceDelegaciones() throws SiicException
	{
		return this.tableroControlDAO.ofreceDelegaciones();
	}
	
	@Override
	public boolean actualizarTableroDelegacion(TableroControlVO tablero,int actividad) 
	{
		TableroCtrlDel del = new TableroCtrlDel();
		del.setIdUsuario(tablero.getIdUsuario());
		del.setIdCatActividad(actividad);
		del.setIdCatDelegacion(tablero.getDelegacion());
		// The entity number is stored on the delegation example as its decimal string, so 9
		// becomes "9".
		del.setIdCatEntidadFed(new Integer(tablero.getEntidad()).toString());
		
		List<TableroCtrlDel> auxList = this.tableroControlDAO.findByExampleDel(del);
		
		// Only the first matching record is updated and any others stay as they were. With no
		// match, nothing is inserted and false is returned.
		if(auxList.size()>0)
		{
			return this.tableroControlDAO.actualizarTableroDelegacion(auxList.get(0));
		}
		return false;
	}
	
	@Override
	public boolean actualizarTableroDependencia(TableroControlVO tablero,int actividad)
	{
		TableroCtrlDep dep = new TableroCtrlDep();
		dep.setIdUsuario(tablero.getIdUsuario());
		dep.setIdCatActividad(actividad);
		dep.setIdCatPagaduria(tablero.getPagaduria());
		dep.setIdCatRamo(tablero.getRamo());
		
		// Same rule as for delegations: the first match is updated, and no match returns false.
		List<TableroCtrlDep> auxList = tableroControlDAO.findByExampleDep(dep);
		if(auxList.size()>0)
		{
			return this.tableroControlDAO.actualizarTableroDependencia(auxList.get(0));
		}
		return false;
	}

	@Override
	public boolean guardarTableroDelegacion(TableroControlVO tablero,int actividad) {
		// Both the quincena and the stored date come from this one instant, so they cannot
		// disagree when the call falls on a quincena boundary.
		Calendar fecha = Calendar.getInstance(); 
		Quincena quincena = Quincena.calculaQuincena(fecha.getTime(), false);
		return tableroControlDAO.guardarTableroDelegacion(quincena,tablero.getDelegacion(),tablero.getEntidad(),actividad,fecha.getTime(),tablero.getIdUsuario());
	}

	@Override
	public boolean guardarTableroDependencia(TableroControlVO tablero,int actividad) {
		// The single Calendar instant keeps the quincena and the stored date consistent, as in
		// guardarTableroDelegacion.
		Calendar fecha = Calendar.getInstance(); 
		Quincena quincena = Quincena.calculaQuincena(fecha.getTime(), false);
		return tableroControlDAO.guardarTableroDependencia(quincena,tablero.getRamo(),tablero.getPagaduria(),actividad,fecha.getTime(),tablero.getIdUsuario());
	}
}
