/*
 * Exposes summons (citatorio) generation, for a single beneficiary or in batches, along with loan
 * validation and candidate lookups, as a stateless bean with local and remote views. Every method
 * delegates to one Spring service. Only generarCitatorio and generarCitatorioLote add the user
 * from the inherited getSessionUser. The other methods forward their arguments alone.
 */
package net.evdator.application.remote.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.remote.AdministrarCitatorioBeanLocal;
import net.evdator.application.remote.AdministrarCitatorioBeanRemote;
import net.evdator.application.service.AdministrarCitatorioBEService;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.ProcesoLoteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
    name="AdministrarCitatorioBean",
    mappedName="ejb/AdministrarCitatorioBean",
    description=""
)
@Interceptors(value=SpringBeanAutowiringInterceptor.class)
public class AdministrarCitatorioBeanImpl extends EJBSuper implements AdministrarCitatorioBeanRemote, AdministrarCitatorioBeanLocal  {
	/**
	 * The qualifier name administrarCitatorioService differs from the field name, so renaming the
	 * field does not affect injection.
	 */
	@Autowired
	@Qualifier("administrarCitatorioService")
    private AdministrarCitatorioBEService administrarCitatorioBEService;

	public void setAdministrarCitatorioBEService(
			AdministrarCitatorioBEService crudService) {
		this.administrarCitatorioBEService = crudService;
	}
    
    @Override
    public boolean generarCitatorio(DerechohabienteVO derhabiente,
    		Integer tipo) {
    	return administrarCitatorioBEService.generarCitatorio(derhabiente,
    			tipo, getSessionUser());
    }

	@Override
	public HashMap generarCitatorioLote(ArrayList<Double> prestamos, Integer tipo, DataUserVO user,Boolean valida) {
		return administrarCitatorioBEService.generarCitatorioLote(prestamos, tipo, user,valida, getSessionUser());
	}

	/**
	 * Turns a list of loan numbers into the CreditoOtorgado list that the service returns for that
	 * user.
	 */
	public ArrayList<CreditoOtorgado> validarNumPrestamos(ArrayList<Double> listaPrestamos, DataUserVO user) {
		return administrarCitatorioBEService.validarNumPrestamos(listaPrestamos, user);
	}

	@Override
	public ArrayList<DerechohabienteVO> cargarCandidatosPrestamos(ArrayList<Double> prestamos, Integer tipo, DataUserVO user) {
		return administrarCitatorioBEService.cargarCandidatosPrestamos(prestamos, tipo, user);
	}

	@Override
	public Boolean getPrestamoCandidato(CreditoOtorgado elCredito,
			Integer tipo) {
		return administrarCitatorioBEService.getPrestamoCandidato(elCredito, tipo);
	}

	@Override
	public List<CreditoOtorgado> obtenerPrestamosValidos(DataUserVO user,
			int tipo, ProcesoLoteVO proceso) {
		return administrarCitatorioBEService.obtenerPrestamosValidos(user, tipo, proceso);
	}
    
	/**
	 * Unlike generarCitatorioLote, this method takes credits that have already been resolved and
	 * sends no user or session user at all.
	 */
	public boolean generaCitatorioLote(List<CreditoOtorgado> creditosList, int tipo){
		return administrarCitatorioBEService.generaCitatorioLote(creditosList, tipo);
	}

	@Override
	public List<Double> obtenNumeroPrestamo(Integer numRenrivan) {
		return administrarCitatorioBEService.obtenNumeroPrestamo(numRenrivan);
	}
	
}
