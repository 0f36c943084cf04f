/*
 * Reads, saves and updates bank-account data for one RENRIVAN number, converting between
 * CapturaBancosVO and the CuentaBancaria, Derechohabiente, CatBanco and NominaDetalle entities. A
 * lookup asks the account DAO first and falls back to the payroll-detail DAO only when no account
 * comes back. Save and update build the same CuentaBancaria from the VO and hand it to the account
 * DAO, wrapping any failure through ExceptionFactory with codes 100 and 2032. Both DAOs are
 * injected by Spring qualifier or through the setters.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICuentaBancariaDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.service.CapturaDatosBancosBEService;
import net.evdator.application.vo.CapturaBancosVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CapturaDatosBancosBEServiceImpl
implements CapturaDatosBancosBEService
{
	/**
	 * Account DAO used by all three operations: lookup, save and update.
	 */
	@Autowired
	@Qualifier("iCuentaBancariaDAO")
	private ICuentaBancariaDAO iCuentaBancariaDAO;

	/**
	 * Payroll-detail DAO, used only when the account lookup finds nothing.
	 */
	@Autowired
	@Qualifier("iNominaDetalleDAO")
	private INominaDetalleDAO iNominaDetalleDAO;

	public void setINominaDetalleDAO(INominaDetalleDAO iNominaDetalleDAO) {
		this.iNominaDetalleDAO = iNominaDetalleDAO;
	}

	/**
	 * Replaces iCuentaBancariaDAO, the same DAO the qualifier above injects.
	 */
	public void setIProyeccionDevolucionesDAO(ICuentaBancariaDAO iCuentaBancariaDAO) {
		this.iCuentaBancariaDAO = iCuentaBancariaDAO;
	}

	/**
	 * Returns one VO per bank account found for get_num_Renrivan(); get_origen() and
	 * get_num_Renrivan() must be non-null or intValue() throws.
	 */
	public List<CapturaBancosVO> findByExample(CapturaBancosVO capturaBancosVO) {
		capturaBancosVO.get_origen();
		capturaBancosVO.get_num_Renrivan();

		// Origin 1 and any other value differ only in the log message; the query that follows is
		// the same for both.
		if (capturaBancosVO.get_origen().intValue() == 1) {
			Log.info("el valor es uno y pertenece a Credito Solicitado");
		} else {
			System.out.println("el valor es dos y pertenece a Devoluciones");
		}

		// The probe entity carries only a Derechohabiente holding the RENRIVAN number, so the
		// example search matches on that number.
		CuentaBancaria entity = new CuentaBancaria();
		NominaDetalle entity2 = new NominaDetalle();
		entity.setDerechohabiente(new Derechohabiente());
		entity.getDerechohabiente().setNumRenrivan(new Integer(capturaBancosVO.get_num_Renrivan().intValue()));
		entity2.setRenrivan(new Integer(capturaBancosVO.get_num_Renrivan().intValue()));

		Log.info("\n\n\n" + (entity != null));
		List<CuentaBancaria> cuentaBancaria = this.iCuentaBancariaDAO.findByExample(entity);
		List<CapturaBancosVO> retVal = new ArrayList<>();

		// A null or empty list both go to the payroll fallback.
		if ((cuentaBancaria != null) && (cuentaBancaria.size() > 0)) {
			for (int i = 0; i < cuentaBancaria.size(); i++) {
				CuentaBancaria relEntity = cuentaBancaria.get(i);
				// Each account must have a non-null Derechohabiente and CatBanco, or this line
				// throws; the bank id, CLABE, account number, branch and account id come from the
				// entity, while slots without data are null, 0 or false.
				retVal.add(new CapturaBancosVO(
						relEntity.getDerechohabiente().getNumRenrivan(), 
						null, 
						null, 
						null, 
						relEntity.getCatBanco().getIdCatBanco(), 
						null, 
						Integer.valueOf(0), 
						relEntity.getClabe(), 
						relEntity.getNumCtaBancaria(), 
						relEntity.getSucursal(), 
						relEntity.getIdCuentaBancaria(), 
						Boolean.valueOf(false)));
			}
		} else {
			// No bank account registered: fall back to the payroll detail records
			List<NominaDetalle> nominaDetalle = this.iNominaDetalleDAO.findByNumRenrivan(capturaBancosVO.get_num_Renrivan());

			// findByNumRenrivan must not return null here; an empty list gives an empty result.
			for (int i = 0; i < nominaDetalle.size(); i++) {
				new DerechohabienteVO();
				NominaDetalle relEntity = nominaDetalle.get(i);
				// Payroll records supply only the RENRIVAN number and CLABE, so the bank id and
				// account id are filled with 0.
				retVal.add(new CapturaBancosVO(
						relEntity.getRenrivan(), 
						null, 
						null, 
						null, 
						Integer.valueOf(0), 
						null, 
						Integer.valueOf(0), 
						relEntity.getClabe(), 
						null, 
						null, 
						Integer.valueOf(0), 
						Boolean.valueOf(false)));
			}
		}
		// Never null: with no accounts and no payroll records the list is empty.
		return retVal;
	}

	/**
	 * Returns true on success; any failure throws instead, so false is never returned.
	 */
	public boolean save(CapturaBancosVO capturaBancosVO)
	{
		boolean flag = false;
		try {
			Derechohabiente derechohabiente = new Derechohabiente();
			// A null RENRIVAN number or bank id fails on unboxing and ends up as error code 100.
			derechohabiente.setNumRenrivan(new Integer(capturaBancosVO.get_num_Renrivan().intValue()));

			CatBanco catBanco = new CatBanco();
			catBanco.setIdCatBanco(new Integer(capturaBancosVO.get_id_cat_banco().intValue()));

			CuentaBancaria entidad = new CuentaBancaria();
			// The cast throws ClassCastException if the VO holds a non-Integer id; that too
			// becomes error code 100.
			entidad.setIdCuentaBancaria((Integer) capturaBancosVO.get_id_cuenta_bancaria());
			entidad.setClabe(capturaBancosVO.get_clabe());
			entidad.setDerechohabiente(derechohabiente);
			entidad.setCatBanco(catBanco);
			entidad.setNumCtaBancaria(capturaBancosVO.get_num_cta_bancaria());
			entidad.setSucursal(capturaBancosVO.get_sucursal());
			this.iCuentaBancariaDAO.save(entidad);
			// Every exception from building or saving, including runtime ones, is rethrown as
			// error code 100.
			flag = true; } catch (Exception e) {
				throw ExceptionFactory.getInstance().createException(100, e);
			}
		return flag;
	}

	/**
	 * Builds the entity exactly as save does but calls the DAO's update; returns true or throws.
	 */
	public boolean updateCuentaBancaria(CapturaBancosVO capturaBancosVO)
	{
		boolean flag = false;
		try {
			Derechohabiente derechohabiente = new Derechohabiente();
			derechohabiente.setNumRenrivan(new Integer(capturaBancosVO.get_num_Renrivan().intValue()));

			CatBanco catBanco = new CatBanco();
			catBanco.setIdCatBanco(new Integer(capturaBancosVO.get_id_cat_banco().intValue()));

			CuentaBancaria entidad = new CuentaBancaria();
			entidad.setIdCuentaBancaria((Integer) capturaBancosVO.get_id_cuenta_bancaria());
			entidad.setClabe(capturaBancosVO.get_clabe());
			entidad.setDerechohabiente(derechohabiente);
			entidad.setCatBanco(catBanco);
			entidad.setNumCtaBancaria(capturaBancosVO.get_num_cta_bancaria());
			entidad.setSucursal(capturaBancosVO.get_sucursal());
			this.iCuentaBancariaDAO.updateCuentaBancaria(entidad);
			flag = true; } catch (Exception e) {
				// Any failure here is reported with error code 2032 instead of save's 100.
				throw ExceptionFactory.getInstance().createException(2032, e);
			}
		return flag;
	}
}
