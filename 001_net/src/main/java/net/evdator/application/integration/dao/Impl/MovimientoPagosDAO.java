/*
 * Payment-movement operations over GenericDao, bound by default to the PagoPrestamo entity, or to
 * any entity name passed to the second constructor. None of the four operations runs a query.
 * incorporarPago and cancelarPago return true whatever their arguments, and the two consultation
 * methods return new empty lists.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IMovimientoPagosDAO;
import net.evdator.application.vo.MotivoCancelacionVO;
import net.evdator.application.vo.PagoVO;
import net.evdator.common.gdao.GenericDao;

public class MovimientoPagosDAO extends GenericDao implements IMovimientoPagosDAO {

	public MovimientoPagosDAO(){
		super("net.evdator.application.integration.entity.PagoPrestamo");
	}
	
	/**
	 * The string is handed to GenericDao as the entity name, written as a fully qualified class
	 * name like the default one.
	 */
	public MovimientoPagosDAO(String entity){
		super(entity);
	}
	
	@Override
	public boolean incorporarPago(int numPrestamo, int numRecibo, double pago,
			int entidad, int delegacion, int unidadAdministrativa,
			Byte formaPago, Byte tipoPagoCaja, Date fechaPago, Date quincenaInicio,
			Date quincenaFin, int ramo, int pagaduria){
		boolean pagoIncorporado = true;
		return pagoIncorporado;
	}
	
	@Override
	public boolean cancelarPago(int numPrestamo, int numRecibo, double pago,
			int entidad, int delegacion, int unidadAdministrativa,
			Byte formaPago, Byte tipoPagoCaja, Date fechaPago, Date quincenaInicio,
			Date quincenaFin, int ramo, int pagaduria, int motivoCancelacion){
		boolean pagoIncorporado = true;
		return pagoIncorporado;
	}
	
	@Override
	public List<PagoVO> consultaPagosExistentes(int numPrestamo) {
		List<PagoVO> pagos = new ArrayList<PagoVO>();
		return pagos;
	}

	@Override
	public List<MotivoCancelacionVO> consultaMotivosCancelacion() {
		List<MotivoCancelacionVO> motivos = new ArrayList<MotivoCancelacionVO>();
		return motivos;
	}
	
}
