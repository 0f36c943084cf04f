package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.TableroCtrlDel;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.common.gdao.IGenericDao;

public interface ITableroControlDAO  extends IGenericDao {
	
	/** Se guarda el registro de generacion de tablero control con los procesos y montos a trabajar */
	boolean guardarTableroDelegacion(Quincena quincena, int tipo, int anio, int idDelegacion, Date fecha, int idUsuario);
	
	/**
	 * The dependency board is keyed by pagaduria and an origen string, and the delegation board by
	 * tipo and idDelegacion. Both take a Quincena, a year, a date and a user id.
	 */
	boolean guardarTableroDependencia(Quincena quincena, int idPagaduria_FK, String origen, int anio, Date fecha, int idUsuario);
	
	/** se actualiza el registro de generacion de tablero control con los procesos y montos ejercidos */
	boolean actualizarTableroDelegacion(TableroCtrlDel reg);
	
	boolean actualizarTableroDependencia(TableroCtrlDep reg);
	
	/**
	 * Delegation boards are looked up by an int delegation, and dependency boards by the origen
	 * string.
	 */
	List<TableroCtrlDel> consultarTableroDelegacion(int delegacion, int anio);
	
	List<TableroCtrlDep> consultarTableroDependencia(String origen, int anio);
	
	List<TableroCtrlDel> findByExampleDel(TableroCtrlDel dto);
	
	List<TableroCtrlDep> findByExampleDep(TableroCtrlDep dto);
	
	List<CatDelegacion> ofreceDelegaciones	();
}
