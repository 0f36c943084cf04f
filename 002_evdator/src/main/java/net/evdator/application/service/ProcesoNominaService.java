package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.TableroControlVO;

public interface ProcesoNominaService  {

	/**
	 * homologar and validarConsistencia take no arguments, so whatever they act on has to come
	 * from state such as these setters.
	 */
	public void setRegistros(List<NominaDetalle> registros);

	public void setNomina(Nomina nomina);

	/**
	 * Unlike the no-argument steps, ejecutar receives the nomina directly.
	 */
	public boolean ejecutar(Nomina nomina, TableroControlVO tablero, ClientInfoVO clientInfoVO);

	public boolean cargaNomina(Nomina nomina, TableroControlVO tablero);

	/**
	 * M--todo que ejecuta los procesos para homologar los registros de n--mina
	 * 
	 * @return boolean
	 */
	public boolean homologar();

	public void guardarNomina(TableroControlVO tablero);

	/**
	 * M--todo para actualizar el estatus de la nomina
	 * 
	 * @param estatus
	 */
	public void actualizarEstatusNomina(int estatus, TableroControlVO tablero);

	/**
	 * M--todo que verifica que los registros nomina detalle carguen con total
	 * integridad
	 * 
	 * @return boolean
	 */
	public boolean validarConsistencia();

	/**
	 * M--todo que realiza el abono a los cr--ditos
	 * 
	 * @return boolean
	 */
	public boolean realizarMovPago(TableroControlVO tablero, ClientInfoVO clienteInfoVO);

	/**
	 * Takes only client info, with no nomina or tablero.
	 */
	public boolean actualizaSaldos(ClientInfoVO clientInfo);
}
