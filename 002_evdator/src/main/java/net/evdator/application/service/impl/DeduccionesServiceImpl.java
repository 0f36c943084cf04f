/*
 * Handles deduction records and the pagaduria catalogue, and computes loan payment capacity. The
 * CRUD methods pass straight through to the deductions DAO. getAllCatPagaduria flattens catalogue
 * entities into value objects. calculaCP looks up the beneficiary's deduction rows by example and
 * builds one CapacidadPago per row. The amount depends on whether the ramo is a pensioned one, the
 * loan type, alimony, and the FOVISSSTE, personal and additional deductions. If there are no
 * deduction rows, it uses the beneficiary's positions instead. obtenerNombramiento converts each
 * position's appointment type into a catalogue id, and validaSalarioMax caps a salary at a
 * multiple of a minimum wage.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoNombramientoDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosOtorgamientoDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.IDeduccionesDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.service.DeduccionesService;
import net.evdator.application.vo.CapacidadPago;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatPagaduriaIdVO;
import net.evdator.application.vo.CatPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DeduccionesServiceImpl implements DeduccionesService {

	@Autowired
	@Qualifier("cDeduccionesDAO")
	private IDeduccionesDAO cDeduccionesDAO;

	@Autowired
	@Qualifier("cICatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO cICatalogoRamosPagaduriasDAO;
	
	@Autowired
    @Qualifier("crudCatalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO crudCatalogoRamoPensionadoDAO;
	
    @Autowired
    @Qualifier("crudCatalogoNombramientoDAO")
    private  ICatalogoNombramientoDAO crudCatalogoNombramientoDAO;

	@Autowired
	@Qualifier("catalogoParametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO catalogoParametrosGeneralesDAO;
	
	@Autowired
	@Qualifier("catParametrosOT")
	private ICatalogoParametrosOtorgamientoDAO catParametrosOT;
	
	@Autowired
	@Qualifier("plazaDAO")
	private IPlazaDAO plazaDAO;

	public List<Deduccion> findDeduccions() {
		List<Deduccion> cDeduccions = cDeduccionesDAO.findAllDeduccion();
		return cDeduccions;
	}

	/**
	 * Always returns true. A failed save shows up only as an exception from the DAO, which is not
	 * caught here.
	 */
	public boolean saveDeduccion(Deduccion entity) {
		cDeduccionesDAO.save(entity);
		return true;
	} 
	 
	public Deduccion findDeduccionById(Integer id){
		return cDeduccionesDAO.findByIdDeduccion(id);
	}

	public boolean updateDeduccion(Deduccion entity) {

		cDeduccionesDAO.update(entity);
		return true;
	}
 
	public List<Deduccion> findDeduccion(Deduccion entity){
		return cDeduccionesDAO.findByExample(entity);
	}

	/**
	 * The DAO call returns nothing to the caller, so any effect stays inside the DAO or on the
	 * passed entity.
	 */
	public void consultaDeduccion(Deduccion entity) {
		cDeduccionesDAO.consultaDeduccion(entity);
	}

	/**
	 * getCatRamo() and getCatDelegacion() must be non-null on every row, or the mapping throws a
	 * NullPointerException.
	 */
	public List<CatPagaduriaVO> getAllCatPagaduria() {
		List<CatPagaduriaVO> lista = new ArrayList<CatPagaduriaVO>();
    	for(CatPagaduria relEntity : cICatalogoRamosPagaduriasDAO.findAllCatRPagaduria()){
    		
			CatPagaduriaIdVO id = new CatPagaduriaIdVO();
			id.setIdCatPagaduria(relEntity.getId().getIdCatPagaduria());
			id.setIdCatRamo(relEntity.getId().getIdCatRamo());
			
			CatRamoVO catRamo = new CatRamoVO();
			catRamo.setIdCatRamo(relEntity.getCatRamo().getIdCatRamo());
			catRamo.setDenominacion(relEntity.getCatRamo().getDenominacion());

			CatDelegacionVO catDelegacion = new CatDelegacionVO();		
			// The delegation VO's description is the pagaduria's own description. Only the
			// eliminado flag comes from the delegation entity.
			catDelegacion.setDescripcion(relEntity.getDescripcion());
			catDelegacion.setEliminado(relEntity.getCatDelegacion().getEliminado());
			
    		lista.add(new CatPagaduriaVO(id,catRamo,catDelegacion,relEntity.getDescripcion()));
    	}
		return lista;
	} 

	/**
	 * Builds one payment-capacity entry per deduction record of numRenrivan, or per position when
	 * there is none, then sorts them. totalPrecepciones picks total remuneration instead of the
	 * SAR salary as the base.
	 */
	public List<CapacidadPago> calculaCP(Integer numRenrivan,int tipoPrestamo, boolean totalPrecepciones){
		List<CapacidadPago> cps = new ArrayList<CapacidadPago>();
		// Query-by-example probe keyed only on numRenrivan; the same plaza probe is reused for the
		// position fallback.
		Deduccion deduccion = new Deduccion();
		Plaza plaza = new Plaza();
		Derechohabiente der = new Derechohabiente();
		der.setNumRenrivan(numRenrivan);

		plaza.setDerechohabiente(der);
		
		deduccion.setPlaza(plaza);

		// These locals are shared by the deduction loop and the position fallback. Each loop
		// reassigns them before use.
		Double cp=0.0,liq=0.0,lim=0.0,sueldo=0.0;
		boolean pensionado = false;
		List<Deduccion> deducciones = cDeduccionesDAO.findByExample(deduccion);
		for(Deduccion ded:deducciones){
			if(totalPrecepciones)
				sueldo = ded.getPlaza().getRemuneracionTotal();
			else
				sueldo = ded.getPlaza().getSueldoSar();
			
			
			// Resets per deduction so that values from the previous row cannot carry over into
			// this row's result.
			cp=0.0;
			liq=0.0;
			lim=0.0;
			pensionado = false;
			CapacidadPago cap = new CapacidadPago();
			// Pensioned ramos start at 30% of the chosen base. Other ramos halve the base and
			// start from 45% of the SAR salary whatever the flag says. For example, base 10000 and
			// SAR 10000 give sueldo 5000 and cp 4500.
			if(crudCatalogoRamoPensionadoDAO.esRamoPensionado(ded.getPlaza().getCatPagaduria().getCatRamo().getIdCatRamo())){
				cp = sueldo * 0.3;   
				pensionado = true;
			}
			else{
				sueldo = sueldo / 2;
				cp = ded.getPlaza().getSueldoSar() * 0.45;
			}
			

			
			// Any value other than 13 goes to the additional-loan branch.
			if(tipoPrestamo==13) { //PERSONAL
				
				System.out.println("Tipo de prestamo personal");

				
				
				//CON PENSION ALIMENTICIA
				if(ded.getPensionAlimenticia() > 0){
					
					System.out.println("Con Pension Alim ");
					
					// The liquid amount always uses total remuneration, even when the SAR salary
					// was chosen as the base.
					liq = 	ded.getPlaza().getRemuneracionTotal() - ded.getPensionAlimenticia();

					System.out.println("Liq " + liq);					
					
					// lim is the smaller of liq and half of sueldo. For example, sueldo 5000 and
					// liq 3000 give lim 2500.
					if(liq >= .5* sueldo){
						lim=		0.5*sueldo;
					}else{
						lim=liq;
					}
						
					cp = lim;

					
					System.out.println("Lim Adicional" + lim);
					
					if(pensionado){
						cp=0.0;

						System.out.println("Pensionado " + cp);	
					}					
					else{
						// The second check runs after the first and can override it. With lim
						// 2500, FOVISSSTE 500 and personal 2600, cp is first 1000 (40% of lim) and
						// then 800 (40% of 2000).
						cp =  lim - ded.getDeduccionFovissste() -ded.getDeduccionPersonal();

						System.out.println("175 cp " + cp);	
						
						if( lim <= ded.getDeduccionPersonal()){ //Si le deduccion personal es mayor o igual a la liquidorable por el 40%
							cp = (.4*lim);
							System.out.println("178 Dedeuccion personal cp " + cp);	
						}
						if( (lim > ded.getDeduccionFovissste()) && (lim < ded.getDeduccionFovissste()+ded.getDeduccionPersonal()) ){ //Si el Fovissste mas la deduccion personal superan el limite, se toma el 40% de lo que deja el Fovissste
							cp = (.4*(lim - ded.getDeduccionFovissste()));
							System.out.println("181 Dedeuccion personal y fovissste cp " + cp);	
						}
					}      
				} 
				else{
					// The three conditions below cannot overlap. When both deductions are zero, cp
					// keeps its starting value from the pensioned check.
					System.out.println("Sin Pension Alim ");
					
					//CON DEDUCIONES
					//fovissste
					if(ded.getDeduccionFovissste() > 0 && ded.getDeduccionPersonal()==0){ //Si le Fovissste es mayor a cero y la deduccion persoal es igual a cero
						// At least 30% of sueldo is always subtracted. With sueldo 5000 and
						// FOVISSSTE 1000, cp = 2500 - max(1000, 1500) = 1000.
						cp =.50*sueldo - Math.max(ded.getDeduccionFovissste(), .30*sueldo);
						if(pensionado){
							cp=0.0;
							System.out.println("Pensionado 196 cp " + cp);	
							}
						
						System.out.println("191 DeduccionFovissste cp " + cp);	
					} 
					//Personal
					if(ded.getDeduccionPersonal() > 0 && ded.getDeduccionFovissste()==0){ 
						
						if(pensionado){
							cp=0.0;
							System.out.println("196 Pensionado DeduccionPersonal cp " + cp);	
						}
						else{
							cp = 0.50*sueldo - ded.getDeduccionPersonal();
							System.out.println("199 DeduccionPersonal cp " + cp);	
						}
						
					}
					//Fovissste y Personal
					if(ded.getDeduccionPersonal() > 0 && ded.getDeduccionFovissste()>0){
						if(pensionado){
							cp = 0.0;
							System.out.println("205 cp Pensionado DeduccionPersonal y DeduccionFovissste " + cp);
						}
						else{
							cp = 0.50*sueldo-Math.max(ded.getDeduccionFovissste(), .30*sueldo) - ded.getDeduccionPersonal();
							System.out.println("208 cp DeduccionPersonal y DeduccionFovissste " + cp);
						}
						
					}					
				}					
				
			}else { //TIPO DE PRESTAMO ADICIONAL
				
				// Here the 60% factor and the additional deduction replace the 40% factor and the
				// personal deduction used above.
				System.out.println("Tipo de prestamo personal");


				//CON PENSION ALIMENTICIA
				
				
				
				if(ded.getPensionAlimenticia() > 0){
					
					System.out.println("Con Pension Alim ");
					
					liq = 	ded.getPlaza().getRemuneracionTotal() - ded.getPensionAlimenticia();

					System.out.println("Liq " + liq);					
					
					if(liq >= .5* sueldo){
						lim=		0.5*sueldo;
					}else{
						lim=liq;
					}
						
					cp = lim;

					
					System.out.println("Lim " + lim);
					
					if(pensionado){
						// Pensioned beneficiaries here subtract only FOVISSSTE, not zero out as in
						// the personal branch.
						cp = 	lim - ded.getDeduccionFovissste() ;										
					}
					else{
						cp =  lim - ded.getDeduccionFovissste() -ded.getDeduccionAdicional();

						System.out.println("175 cp " + cp);	
						
						if( lim <= ded.getDeduccionAdicional()){
							cp = (.6*lim);
							System.out.println("178 DeduccionAdicional cp " + cp);	
						}
						if( (lim > ded.getDeduccionFovissste()) && (lim < ded.getDeduccionFovissste()+ded.getDeduccionAdicional())){
							// Unlike the personal branch, FOVISSSTE is subtracted after taking 60%
							// of lim. With lim 2500, FOVISSSTE 500 and additional 2600, cp = 1500
							// - 500 = 1000.
							cp = .6*lim - ded.getDeduccionFovissste();
							System.out.println("181 cp DeduccionFovissste y  DeduccionAdicional " + cp);	
						}
					}      
				} 
				else{
					System.out.println("Sin Pension Alim ");
					
					//CON DEDUCIONES
					//fovissste
					if(ded.getDeduccionFovissste() > 0 && ded.getDeduccionAdicional()==0){
						// This case has no pensioned check, so pensioned and non-pensioned
						// beneficiaries get the same formula.
						cp =.50*sueldo - Math.max(ded.getDeduccionFovissste(), .30*sueldo);
						System.out.println("191 cp DeduccionFovissste " + cp);	
					} 
					//Adicional
					if(ded.getDeduccionAdicional() > 0 && ded.getDeduccionFovissste()==0){ //Si la deduccion Adicional es mayor a cero y el Fovissste es igual a cero
						
						if(pensionado){
							cp=.3*sueldo; 	
							System.out.println("196 cp DeduccionAdicional " + cp);
						}
						else{
							cp = 0.50*sueldo - ded.getDeduccionAdicional();
							System.out.println("199 cp DeduccionAdicional " + cp);
						}
						
					}
					//con Adicional y Fovissste
					if(ded.getDeduccionAdicional() > 0 && ded.getDeduccionFovissste()>0){
						if(pensionado){
							cp = 0.50*sueldo-Math.max(ded.getDeduccionFovissste(), .30*sueldo);
							System.out.println("205 cp DeduccionAdicional y DeduccionFovissste " + cp);
						}
						else{
							cp = 0.50*sueldo-Math.max(ded.getDeduccionFovissste(), .30*sueldo) - ded.getDeduccionAdicional();
							System.out.println("208 cp DeduccionAdicional y DeduccionFovissste " + cp);
						}
						
					}										  
				}					
			
				
			}
			

			
			
			
			// Any negative result is reported as zero capacity.
			if(cp<0)
				cp=0.0;
			
			
			cap.setCp(cp);
			// Pagaduria and ramo are read from the deduction's own catalogue link, while the
			// pensioned check above used the position's link.
			cap.setPagaduria(ded.getCatPagaduria().getId().getIdCatPagaduria());
			cap.setRamo(ded.getCatPagaduria().getId().getIdCatRamo());
			cap.setPensionado(pensionado);
			cap.setPersonal(ded.getDeduccionPersonal());
			cap.setAdicional(ded.getDeduccionAdicional());
			// For non-pensioned ramos the stored salary is the halved value.
			cap.setSueldo(sueldo);
			int nombramiento = obtenerNombramiento(ded.getPlaza());
			cap.setNombramiento(nombramiento);
			cps.add(cap);
			
		}
		
		// Runs only when the example query found no deduction rows. It reuses the same plaza
		// probe, which is keyed on the beneficiary. It ignores deductions, so personal and
		// additional are reported as 0.0 and the salary is not halved.
		if(deducciones.size()<1) { //Si el derechohabiente no tiene deducciones registradas se calcula por sus plazas
			List<Plaza> plazas = plazaDAO.findByExample(plaza);
			for(Plaza pla: plazas) {
				
				CapacidadPago capacidad = new CapacidadPago();
				
		
					if(totalPrecepciones)
						sueldo = pla.getRemuneracionTotal();
					else
						sueldo = pla.getSueldoSar();
					
				if(crudCatalogoRamoPensionadoDAO.esRamoPensionado(pla.getCatPagaduria().getCatRamo().getIdCatRamo())){
					pensionado =true;
					cp = sueldo * 0.3;
				}
				else {
					pensionado = false;
					cp = sueldo / 2.0;
				}
				
				capacidad.setCp(cp);
				capacidad.setPagaduria(pla.getCatPagaduria().getId().getIdCatPagaduria());
				capacidad.setRamo(pla.getCatPagaduria().getId().getIdCatRamo());
				capacidad.setPensionado(pensionado);
				capacidad.setPersonal(0.0);
				capacidad.setAdicional(0.0);
				capacidad.setSueldo(sueldo);
				int nombramiento = obtenerNombramiento(pla);
				capacidad.setNombramiento(nombramiento);
				cps.add(capacidad);
			}
		}
		
		// Needs CapacidadPago to be Comparable. The resulting order comes from its compareTo.
		Collections.sort(cps);


		return cps;
	}

	public ICatalogoRamosPagaduriasDAO getCICatalogoRamosPagaduriasDAO() {
	return cICatalogoRamosPagaduriasDAO;
	}

	public void setCICatalogoRamosPagaduriasDAO(
		ICatalogoRamosPagaduriasDAO cICatalogoRamosPagaduriasDAO) {
	this.cICatalogoRamosPagaduriasDAO = cICatalogoRamosPagaduriasDAO;
	}
	// funcion que evalua que el salario no exceda al salario maximo para calcular el presatmo
	private double validaSalarioMax(Integer id_tip_prestamo, double salarioBasico) {
		
		// This placeholder is replaced by the lookup result. A null result skips the cap, and the
		// salary is returned unchanged.
		CatParametrosOt catParam = new CatParametrosOt();
		System.out.println("\n Busca los valores de salario minimo para conformar el tope maximo de salario con tipo de prestamo ------> " + id_tip_prestamo);
		try {
			catParam = catParametrosOT.findByIdCatParametrosOt(id_tip_prestamo);
		}catch (Exception e) {
			// DAO failures are wrapped as application exceptions with code 2095 here and 2096 for
			// the general parameter below.
			throw ExceptionFactory.getInstance().createException(2095, e);	
		}
		double salarioMin = 0.0;
		if(catParam != null) {
			salarioMin = catParam.getSalarioMinimo();
			System.out.println("\n Salario minimo ------> " + salarioMin);	
		

			CatParGeneral catParGeneral = null;
			try {
				catParGeneral = catalogoParametrosGeneralesDAO.findByTipoParametroO();
			}catch (Exception e) {
				throw ExceptionFactory.getInstance().createException(2096, e);	
			}
			// Only the integer part of the parameter is used. Minimum 100 and parameter 10.7 give
			// a cap of 1000, so a salary of 1200 becomes 1000.
			double numeroSalMin = catParGeneral.getParametro().intValue();
			System.out.println("\n numero_sal_min ------> " + numeroSalMin);
			// salario tope maximo 
			double topeMax = salarioMin * numeroSalMin;
			// valida que la informacio del derechoabiente no supere el tope maximo
				if(salarioBasico > topeMax) {
					//si supera el tope se establece el tope maximo
					salarioBasico = topeMax;
				}
		}
		return salarioBasico;		
	}
	
	
    /**
     * Looks up the nombramiento catalogue by example, using the position's appointment-type id as
     * idNombramientoAv. If nothing matches, the id is read from the probe itself, which has no
     * other field set.
     */
    private int obtenerNombramiento(Plaza plaza)
    {
        int nombramiento = 0;

        CatNombramiento nom = new CatNombramiento();
        nom.setIdNombramientoAv(plaza.getCatTNombramient().getIdCatTNombramient());
        List<Object> nombs = crudCatalogoNombramientoDAO.findByExample(nom);
        
        // se queda con el ultimo nombramiento encontrado
        for(Object n :nombs) {
                // Each match overwrites the previous one, so which row wins depends on the order
                // the DAO returns them in.
                nom= (CatNombramiento)n;
        }
        
        nombramiento = nom.getIdNombramiento();

        return nombramiento;

    }

}
