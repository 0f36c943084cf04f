/*
 * Stateless EJB for the control board that forwards to the Spring service qualified as
 * TableroControlBEService. Boards exist per delegation and per dependency, each with save, update
 * and query operations, and the save and update calls carry an int actividad next to the board
 * data. The bean also offers the delegation catalogue and adds no logic to any call.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.TableroCtrlDel;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.remote.TableroControlBeanLocal;
import net.evdator.application.remote.TableroControlBeanRemote;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.TableroControlVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB3 : Tablero de Control.
 * 
 * 
 */
@Stateless(name = "TableroControlBean", description = "", mappedName = "ejb/TableroControlBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class TableroControlBeanImpl implements TableroControlBeanRemote,
		TableroControlBeanLocal {

	/**
	 * The qualifier starts with a capital T, and bean names must match exactly for injection to
	 * succeed.
	 */
	@Autowired
	@Qualifier("TableroControlBEService")
	private TableroControlBEService tableroControlBEService;

	/**
	 * Overwrites the injected service for all later calls on this instance.
	 */
	public void setTableroControlBEService(
			TableroControlBEService tableroControlBEService) {
		this.tableroControlBEService = tableroControlBEService;
	}

	/**
	 * The delegation and dependency save and update methods share this shape, all forwarding the
	 * board VO and actividad unchanged.
	 */
	public boolean guardarTableroDelegacion(TableroControlVO tablero, int actividad) {
		return tableroControlBEService.guardarTableroDelegacion(tablero,
				actividad);
	}

	public boolean guardarTableroDependencia(TableroControlVO tablero, int actividad) {
		return tableroControlBEService.guardarTableroDependencia(tablero,
				actividad);
	}

	public boolean actualizarTableroDelegacion(TableroControlVO tablero, int actividad) {
		return tableroControlBEService.actualizarTableroDelegacion(tablero,
				actividad);
	}

	public boolean actualizarTableroDependencia(TableroControlVO tablero, int actividad) {
		return tableroControlBEService.actualizarTableroDependencia(tablero,
				actividad);
	}

	/**
	 * Both ids are ints and are passed in the order delegation, then entity.
	 */
	public List<TableroCtrlDel> consultarTableroDelegacion(int id_delegacion,
			int id_entidad) {
		return tableroControlBEService.consultarTableroDelegacion(id_delegacion,
				id_entidad);
	}

	/**
	 * Unlike the delegation query, the first key is a String and the second an int.
	 */
	public List<TableroCtrlDep> consultarTableroDependencia(
			String id_pagaduria, int id_ramo) {
		return tableroControlBEService.consultarTableroDependencia(id_pagaduria,
				id_ramo);
	}

	/**
	 * Returns the delegation list for callers to choose from, unfiltered by this bean.
	 */
	public List<CatDelegacion> ofreceDelegaciones() {
		return tableroControlBEService.ofreceDelegaciones();
	}
}
