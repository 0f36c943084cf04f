/*
 * Searches granted credits (CreditoOtorgado) under several filter sets, wraps each hit in a
 * PrestamoVO, and authorizes a devolution against the monthly budget projection. Each search
 * method reads optional filters from the request VO and leaves absent ones null. It passes them to
 * the credit DAO and then adds data to the rows. buscarPrestamo adds a pensioner flag from the
 * discount orders, the last status row and the alternate status from getLastEstatusAlterno; the
 * workspace variants join status or devolution rows by credit id. autorizarPrestamoWorkspaceView
 * checks the projection, then updates the devolution, inserts a loan status and raises the
 * committed budget, in that order. The class keeps no state of its own beyond the injected DAOs.
 */
package net.evdator.application.service.impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoEstatusDevolucionDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IProyeccionDevolucionesDAO;
import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.service.BuscarPrestamoBeanService;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The Class BuscarPrestamoBeanServiceImpl.
 */

public class BuscarPrestamoBeanServiceImpl implements BuscarPrestamoBeanService{

	/** The i credito otorgado dao. */
	@Autowired @Qualifier("beanBPCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO iCreditoOtorgadoDAO;
	
	
	/** The i estatus prestamo dao. */
	@Autowired @Qualifier("beanBPEstatusPrestamoDAO")
	private IEstatusPrestamoDAO iEstatusPrestamoDAO;
	
	/** The i devoluciones dao. */
	@Autowired @Qualifier("beanBPDevolucionesDAO")
	private IDevolucionesDAO iDevolucionesDAO;
	
	/** The ipro devoluciones dao. */
	@Autowired @Qualifier("beanBPProyeccionDevolucionesDAO")
	private IProyeccionDevolucionesDAO iproDevolucionesDAO;
	
	/** The i catalogo estatus devolucion dao. */
	@Autowired @Qualifier("beanBPCatalogoEstatusDevolucionDAO")
	private ICatalogoEstatusDevolucionDAO iCatalogoEstatusDevolucionDAO;
	
	/** The ica estatus prestamo dao. */
	@Autowired @Qualifier("beanBPCatalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO icaEstatusPrestamoDAO;

	/** Inyecta el acceso de datos del estatus alterno del prestamo*/
	@Autowired @Qualifier("cEstatusAlternoPrestamoDAO")
	private IEstatusAlternoPrestamoDAO cEstatusAlternoPrestamoDAO;
	
	/** Inyecta el acceso de datos del ramo del prestamo/asociado*/
	@Autowired @Qualifier("RamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO ramoPensionadoDAO;

		
	/** Inyecta el acceso de datos de las ordenes de descuento*/
	@Autowired @Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;
	
	

	/* (non-Javadoc)
	 * @see BuscarPrestamoBeanService#buscarPrestamo(java.lang.Integer)
	 */
	public List<PrestamoVO> buscarPrestamo(Integer numRenrivan){
		 // Builds a query object holding only the RENRIVAN number, so every other filter in the main
		 // search stays null.
		 PrestamoVO prestamoVO = new PrestamoVO();
		 CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		 Derechohabiente derechohabiente = new Derechohabiente();
		 derechohabiente.setNumRenrivan(numRenrivan);
		 // The full chain PrestamoVO → CreditoOtorgado → Derechohabiente is needed because the
		 // overload reads the RENRIVAN number only through that path; a missing link would leave
		 // numissste null.
		 creditoOtorgado.setDerechohabiente(derechohabiente);
		 prestamoVO.setCreditoOtorgado(creditoOtorgado);
		 // Any exception from the overload reaches the caller unchanged, including code 2036 when
		 // no credit matches.
		 return this.buscarPrestamo(prestamoVO);
		 
	 }

	/* (non-Javadoc)
	 * @see BuscarPrestamoBeanService#buscarPrestamo(PrestamoVO)
	 */
	public List<PrestamoVO> buscarPrestamo(PrestamoVO prestamo) {

		// Each filter stays null unless its part of the request is present, and these values go to
		// the DAO as they are, so a partly filled VO gives a search on fewer fields.
		Integer entidad=null;
		Integer delegacion=null;
		Integer oficina=null;
		Double numPrestamo = null;
		String rfc = null;
		Integer numissste = null;
		String curp = null;
		// This guard only protects the log line; the same null checks are repeated below before
		// any value is read.
		if(prestamo.getCreditoOtorgado()!=null && prestamo.getCreditoOtorgado().getDerechohabiente()!=null){
		Log.info("NUMERO DE RENRIVAN "+prestamo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan());
		}
		List<PrestamoVO> prestamos = new ArrayList<PrestamoVO>();
		// One flag per credit, in the same order as creditos; the VO loop further down reads it by
		// position x, so the two lists must stay aligned.
		List<Boolean> pensionados=new ArrayList<Boolean>();
		if(prestamo.getCreditoOtorgado()!=null){
			// The entity filter needs both catDelegacion and its catEntidadFed, and the delegation
			// filter needs catDelegacion and its id; either can be set without the other.
			if(prestamo.getCreditoOtorgado().getCatDelegacion()!=null){
			if(prestamo.getCreditoOtorgado().getCatDelegacion().getCatEntidadFed()!=null){
			entidad = prestamo.getCreditoOtorgado().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed();
			Log.info("entidad: "+entidad);
			}
			if(prestamo.getCreditoOtorgado().getCatDelegacion().getId()!=null){
			delegacion = prestamo.getCreditoOtorgado().getCatDelegacion().getId().getIdCatDelegacion();
			Log.info("delegacion: "+delegacion);
			}
			}
			if(prestamo.getCreditoOtorgado().getCatOficina()!=null){
			oficina = prestamo.getCreditoOtorgado().getCatOficina().getIdCatOficina();
			Log.info("oficina: "+oficina);
			}
			if(prestamo.getCreditoOtorgado().getNumeroPrestamo()!=null){
			numPrestamo = prestamo.getCreditoOtorgado().getNumeroPrestamo();
			Log.info("numPrestamo: "+numPrestamo);
			}
			// rfc, numissste and curp come from the same Derechohabiente, but each can still be
			// null on its own and is then passed as null.
			if(prestamo.getCreditoOtorgado().getDerechohabiente()!=null){
			rfc = prestamo.getCreditoOtorgado().getDerechohabiente().getRfc(); 
			Log.info("rfc: "+rfc);
			numissste = prestamo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan();
			Log.info("numissste: "+numissste);
			curp = prestamo.getCreditoOtorgado().getDerechohabiente().getCurp();
			Log.info("curp: "+curp);
			
			}
		}
		// Status, alternate status and the date range are taken from the VO without checks; the
		// last argument is passed as null here, where buscaPrestamo passes 0.
		List<CreditoOtorgado> creditos = iCreditoOtorgadoDAO.buscarPrestamo(entidad, delegacion, oficina, numPrestamo, rfc,
				numissste, curp, prestamo.getEstatus(),prestamo.getEstatusAlternativo(), prestamo.getFechaInicioOtorgamiento(),
				prestamo.getFechaFinOtorgamiento(), null);
			

		// Unlike the other search methods, which return an empty list, an empty result here is an
		// error raised as exception code 2036.
		if (creditos.isEmpty()) {
			Log.info("BuscarPrestamoBeanServiceImpl metodo buscarPrestamo no se encontraron regitros");
			throw ExceptionFactory.getInstance().createException(2036);
		}

		//BUSCANDO SI SON PENSIONADOS ( INICIO )**********************************************
		for (int i = 0; i < creditos.size(); i++) {
			// The discount-order DAO takes a list of loan numbers, so a one-element list is built
			// for each credit; N credits therefore cost N order queries plus N isPensionado
			// queries.
			List<Double> auxiliar=new ArrayList<Double>();
			auxiliar.add(creditos.get(i).getNumeroPrestamo());
			List<OrdenDescuento> ordenesDescuento=ordenDescuentoDAO.consultaOdEnOrdenAsc(auxiliar);
			//Si no hay ordenes de descuento se arma una con la pagaduria del credito
			if(ordenesDescuento.isEmpty()){
				OrdenDescuento orden= new OrdenDescuento();
				CatPagaduria pag= new CatPagaduria();
				CatPagaduriaId pagId = new CatPagaduriaId();
				// The credit must carry a CatPagaduria with an id here, or building the substitute
				// order fails with a NullPointerException.
				pagId.setIdCatPagaduria(creditos.get(i).getCatPagaduria().getId().getIdCatPagaduria());
				pagId.setIdCatRamo(creditos.get(i).getCatPagaduria().getId().getIdCatRamo());
				pag.setId(pagId);
				orden.setCatPagaduria(pag);				
				ordenesDescuento.add(orden);
				}
			//Obteniendo la primera ocurrencia de los cat elemento 
			//Obteniendo el resultado de la consulta de catalgo de Ramo
			Boolean resultado = this.isPensionado(ordenesDescuento.get(0).getCatPagaduria().getId().getIdCatRamo());			
			// Adding at position i keeps pensionados in step with creditos, whether the flag came
			// from a real order or from the substitute built above.
			pensionados.add(resultado);
			}
		
			//BUSCANDO SI SON PENSIONADOS ( FIN )**********************************************
		    
			List<EstatusPrestamo> estatusPrestamos = iEstatusPrestamoDAO.obtenerEstatusPrestamo(creditos);

			// Statuses for all credits are fetched in one call; only a wholly empty result raises
			// 2027, while a credit with no status row simply gets a null estatusPrestamo when the
			// VOs are built.
			if (estatusPrestamos.isEmpty()) {
				Log.info("BuscarPrestamoBeanServiceImpl metodo buscarPrestamo lista de Estatus de Prestamo Vacia");
				throw ExceptionFactory.getInstance().createException(2027);
			}
			
			
			// mapa groups status rows by credit id and keeps the DAO's order within each group;
			// valores then holds exactly one row per credit id.
			HashMap<Integer, List<EstatusPrestamo>> mapa = new HashMap<Integer, List<EstatusPrestamo>>();
			HashMap<Integer, EstatusPrestamo> valores = new HashMap<Integer, EstatusPrestamo>();
			
			Iterator iterator = estatusPrestamos.iterator();
			while(iterator.hasNext()){
				EstatusPrestamo estatusPrestamo = (EstatusPrestamo)iterator.next();
				// Get-or-create step: the first row for a credit starts a new list, later rows are
				// appended to the same list, and the put below stores that list under the credit
				// id.
				List<EstatusPrestamo> auxiliar = mapa.get(estatusPrestamo.getCreditoOtorgado().getIdCreditoOtorgado());
				if(auxiliar ==null){
					auxiliar = new ArrayList<EstatusPrestamo>();
				}
				auxiliar.add(estatusPrestamo);
				mapa.put(estatusPrestamo.getCreditoOtorgado().getIdCreditoOtorgado(), auxiliar);
			}
			// The order of the HashMap keys does not matter, because valores is also keyed by
			// credit id. For example, rows [A, B, C] for credit 7 give valores.get(7) == C.
			Set<Integer> idCreditos = mapa.keySet();
			Iterator iterator1 = idCreditos.iterator();
			while (iterator1.hasNext()) {
				Integer key = (Integer)iterator1.next();
				List<EstatusPrestamo> aux = mapa.get(key);
				//se obtiene el último elemento de la lista ordenada de estatus prestamo. Para recuperar el más reciente
				valores.put(key, aux.get(aux.size()-1));
				
			}
			
	//.......................................inicia creacion del prestamo VOPojo......................................
			int x=0;
			// The output follows the order of creditos, not the map, which is why the x counter
			// can index pensionados.
			for (CreditoOtorgado creditoOtorgado : creditos) {
				// This is a separate query for each credit; the second argument is fixed at 0.0.
				EstatusAltCred estatus = this.cEstatusAlternoPrestamoDAO.getLastEstatusAlterno(creditoOtorgado.getIdCreditoOtorgado(),0.0);
				PrestamoVO prestamoVO = new PrestamoVO();	
				
				prestamoVO.setCreditoOtorgado(creditoOtorgado);	
				prestamoVO.setEstatusPrestamo(valores.get(creditoOtorgado.getIdCreditoOtorgado()));
				prestamoVO.setEstatusAlterno(estatus);				
				// x moves together with the for-each loop, so credit k receives the pensioner flag
				// computed for index k.
				prestamoVO.setPensionado(pensionados.get(x));
				prestamos.add(prestamoVO);
				x++;
			}

		Log.info("BuscarPrestamoBeanServiceImpl metodo buscarPrestamo retornando Lists de Prestamos Encontrados");
		return prestamos;
	}

	/* (non-Javadoc)
	 * @see BuscarPrestamoBeanService#findAll()
	 */
	public List<CreditoOtorgado> findAll(){
		// Plain delegation to the credit DAO with no filtering and no empty-result check.
		return iCreditoOtorgadoDAO.findAllCreditoOtorgado();
	}

	/* (non-Javadoc)
	 * @see BuscarPrestamoBeanService#findByExample(CreditoOtorgado)
	 */
	public List<CreditoOtorgado> findByExample(CreditoOtorgado entidad){
		// The probe entity is handed to the DAO as is; matching rules are whatever findByExample
		// applies.
		return iCreditoOtorgadoDAO.findByExample(entidad);
	}
	
	/* (non-Javadoc)
	 * @see BuscarPrestamoBeanService#findCreditoOtorgadoById(Integer)
	 */
	public CreditoOtorgado findCreditoOtorgadoById(Integer id){
		// Plain delegation; this method does nothing with the id before or after the lookup.
		return iCreditoOtorgadoDAO.findByIdCreditoOtorgado(id);	
	}	
	
	/* (non-Javadoc)
	 * @see BuscarPrestamoBeanService#buscarPrestamoAutorizar(PrestamoVO, DataUserVO)
	 */
	public List<PrestamoVO> buscarPrestamoAutorizar(PrestamoVO prestamo, DataUserVO dataUserVO) {
		List<PrestamoVO> prestamos = new ArrayList<PrestamoVO>();
		// The cast requires the DAO to return an ArrayList, and the list is pruned in place by
		// remove calls below, so it must be modifiable.
		ArrayList<EstatusPrestamo> listEstatusPrestamo = (ArrayList<EstatusPrestamo>)iEstatusPrestamoDAO.findByPrestamoVOAutorizar(prestamo, dataUserVO);
System.out.println("Rosalba dice: ya estoy en buscarprestamoAutorizar ");
	// A null or empty status list skips all the work, and an empty prestamos list is returned.
	if(listEstatusPrestamo != null && !listEstatusPrestamo.isEmpty()){		
		//obtenemos el IdCatEstatuPres que necesitamos para realizar las comparaciones entre los registros encontrados (adelante :) )		
		CatEstatusPres catEstatusPres = new CatEstatusPres();
		// The catalog is searched by idEstatusPres 1, and its primary key idCatEstatusPres becomes
		// the origin id that every kept row must match; if the lookup finds nothing, 0 is used.
		catEstatusPres.setIdEstatusPres(1);
		List<CatEstatusPres> lista = this.icaEstatusPrestamoDAO.findByExample(catEstatusPres);
		Integer idCatEstatuPresO = (lista != null)? (!lista.isEmpty()? lista.get(0).getIdCatEstatusPres() : 0) : 0;   
				
		//comparamos los registros obtenidos y eliminamos los que ya tienen un estatus en particular, el estatus que deberan tener debe ser origen
		for(int i = 0; i < listEstatusPrestamo.size() && i < listEstatusPrestamo.size(); ++i){
			// j starts at i, so a record is compared with itself first; the i != j test below
			// skips that pair. After the comparisons, a record whose status is not the origin one
			// is removed as well.
			for(int j = i; j < listEstatusPrestamo.size() && j < listEstatusPrestamo.size(); ++j){				
				// For two rows of the same credit, the later one (j) is removed, so only the first
				// row of each credit survives. Trace: [c1/origin, c1/other, c2/origin]. At i=0 and
				// j=1 the c1/other row is removed, j steps back, and the next j reaches c2/origin.
				if(listEstatusPrestamo.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listEstatusPrestamo.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue()){ // el credito es el mismo ( '=' )
					if(i != j){
						System.out.println("SE ELIMINA EL CREDITO ( = )  -> " + 
								listEstatusPrestamo.get(j).getCreditoOtorgado().getIdCreditoOtorgado() +" - "+
								listEstatusPrestamo.get(j).getCatEstatusPres().getDescripcionEstatus() + " - "+
								new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamo.get(j).getFechaEstatus()).toString());
						//eliminamos el registro
						listEstatusPrestamo.remove(j);
						// After remove(j) the later rows shift down one place. Stepping j back
						// makes the loop test the row that moved into slot j; the break stops the
						// loop when j now lies past the end.
						if(j>= listEstatusPrestamo.size()) break;
						--j;						
					} 
				}else if(listEstatusPrestamo.get(i).getCatEstatusPres().getIdCatEstatusPres().intValue() != idCatEstatuPresO.intValue()){ // el credito tiene un estatus diferente ( '!=' ) COMO TODOS DEBEN TENER EL ESTATUS INICIAL (siempre debe de ser diferente), SI ENCONTRO UNO, ELIMINIAREMOS AMBOS (NO SABEMOS CUAL ES CUAL)
						//eliminamos el registro
						System.out.println("SE ELIMINA EL CREDITO ( != ) [ "+ j +"] -> " + 
								listEstatusPrestamo.get(j).getCreditoOtorgado().getIdCreditoOtorgado() +" - "+
								listEstatusPrestamo.get(j).getCatEstatusPres().getDescripcionEstatus() + " - "+
								new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamo.get(j).getFechaEstatus()).toString());
						
						System.out.println("SE ELIMINA EL CREDITO ( != ) [ "+ i +"] -> " + 
								listEstatusPrestamo.get(i).getCreditoOtorgado().getIdCreditoOtorgado() +" - "+
								listEstatusPrestamo.get(i).getCatEstatusPres().getDescripcionEstatus() + " - "+
								new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamo.get(i).getFechaEstatus()).toString());
						
						// Only row i is removed in this branch; row j stays in the list. Stepping
						// i back and breaking makes the outer loop test the row that shifted into
						// slot i.
						listEstatusPrestamo.remove(i);
						--i;
						break;
					}							
			}
			// The i >= 0 test is needed because the branch above can leave i at -1 after removing
			// row 0. Rows that survive the inner loop but lack the origin status are dropped here.
			if(i >= 0 && listEstatusPrestamo.get(i).getCatEstatusPres().getIdCatEstatusPres().intValue() != idCatEstatuPresO.intValue()){
				listEstatusPrestamo.remove(i);
				--i;
			}
		}
		
		// se agrega la propiedad prestamo VO el creditoOtorgado que se encontro. ( se anaden todos los que se encontraron )
		Iterator<EstatusPrestamo> iteratorCred = listEstatusPrestamo.iterator();
		
		// Each surviving row becomes a VO holding its credit and that status row; the pensioner
		// flag and the alternate status are not filled in this method.
		while(iteratorCred.hasNext()){
			EstatusPrestamo estatusPrestamo = iteratorCred.next();
			 CreditoOtorgado creditoOtorgado = estatusPrestamo.getCreditoOtorgado();
			 PrestamoVO prestamoVO = new PrestamoVO();	
			 prestamoVO.setCreditoOtorgado(creditoOtorgado);
			 prestamoVO.setEstatusPrestamo(estatusPrestamo);
			 
			 prestamos.add(prestamoVO);
			 System.out.println("Credito Otorgado --> " + creditoOtorgado.getIdCreditoOtorgado());
		}
	}
		return prestamos; 
	}
	
	/* (non-Javadoc)
	 * @see BuscarPrestamoBeanService#buscarPrestamoAutorizar(PrestamoVO)
	 */
	public List<PrestamoVO> buscarPrestamoAutorizar(PrestamoVO prestamo) {
		
		Double numPrestamo = null;
		Integer numissste = null;
		Integer tipoPrestamo = null;
		
		List<PrestamoVO> prestamos = new ArrayList<PrestamoVO>();
		List<Devolucion> devoluciones = null;
		Integer estatus = null;
		
		
		if(prestamo.getCreditoOtorgado()!=null){
			if(prestamo.getCreditoOtorgado().getNumeroPrestamo()!=null){
			numPrestamo = prestamo.getCreditoOtorgado().getNumeroPrestamo();
			Log.info("numPrestamo: "+numPrestamo);
			}
			if(prestamo.getCreditoOtorgado().getDerechohabiente()!=null){
			numissste = prestamo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan();
			Log.info("numissste: "+numissste);
			}
			if(prestamo.getCreditoOtorgado().getCreditoSol()!=null && prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo()!=null){
			tipoPrestamo = prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
			Log.info("tipoPrestamo: "+tipoPrestamo);
			}
		}
		// The status filter passed to the DAO is the catalog key idCatEstatusPres, found by the
		// VO's status id. The lookup must return at least one row, or get(0) throws.
		if(prestamo.getEstatusPrestamo()!=null && prestamo.getEstatusPrestamo().getIdEstatusPrestamo()>0){
			CatEstatusPres catEstatus= new CatEstatusPres();
			catEstatus.setIdEstatusPres(prestamo.getEstatusPrestamo().getIdEstatusPrestamo());
			List<CatEstatusPres> lista = this.icaEstatusPrestamoDAO.findByExample(catEstatus);
			estatus = lista.get(0).getIdCatEstatusPres();
			Log.info("estatus: "+estatus);
		}
		Log.info("prestamo.getFechaInicioOtorgamiento: "+prestamo.getFechaInicioOtorgamiento());
		Log.info("prestamo.getFechaFinOtorgamiento: "+prestamo.getFechaFinOtorgamiento());
		List<CreditoOtorgado> creditos = iCreditoOtorgadoDAO.buscarPrestamoAutorizar(numPrestamo, numissste, estatus, prestamo.getFechaInicioOtorgamiento(),
				prestamo.getFechaFinOtorgamiento(), tipoPrestamo);
		
		// No match is not an error here; the empty list is returned.
		if (creditos.isEmpty()) {			
			Log.info("BuscarPrestamoBeanServiceImpl metodo buscarPrestamoWorkspaceView no se encontraron regitros");
			return prestamos;
		}

		// se agrega la propiedad prestamo VO el creditoOtorgado que se encontro. ( se anaden todos los que se encontraron ) 
		Iterator iteratorCred = creditos.iterator();
		
		// Only the credit is set on each VO; status, devolution and pensioner fields stay unset.
		while(iteratorCred.hasNext()){
			CreditoOtorgado creditoOtorgado = (CreditoOtorgado)iteratorCred.next();
			 PrestamoVO prestamoVO = new PrestamoVO();	
			 prestamoVO.setCreditoOtorgado(creditoOtorgado);	 
			 prestamos.add(prestamoVO);
		}

	return prestamos;

	}
	/* (non-Javadoc)
	 * @see BuscarPrestamoBeanService#buscarPrestamoCancelar(PrestamoVO)
	 */
	
	public List<PrestamoVO> buscarPrestamoCancelar(PrestamoVO prestamo) {
		
		Double numPrestamo = null;
		Integer numissste = null;
		Integer tipoPrestamo = null;
		
		List<PrestamoVO> prestamos = new ArrayList<PrestamoVO>();
		List<Devolucion> devoluciones = null;
		Integer estatus = null;
		Integer estatus2 = null;
		Integer idEntidad = null;
		Integer idUnidadAdministrativa = null;
		Integer idDelegacion = null;
		Integer idOficina = null;
		
		System.out.println("BUSCAR PRESTAMO.... OBJETO PRESTAMO NO NULL");
		if(prestamo.getCreditoOtorgado()!=null){
			if(prestamo.getCreditoOtorgado().getNumeroPrestamo()!=null){
			numPrestamo = prestamo.getCreditoOtorgado().getNumeroPrestamo();
			}
			// numRenrivan is checked as well, but a null value would leave numissste null anyway,
			// so the result is the same as in the sibling methods.
			if(prestamo.getCreditoOtorgado().getDerechohabiente()!=null && prestamo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan()!=null){
			numissste = prestamo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan();
			}
			if(prestamo.getCreditoOtorgado().getCreditoSol()!=null && prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo()!=null &&
					prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo()!=null){
			tipoPrestamo = prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
			}
		}
		
		// Both status filters are fixed values, not read from the request, so every call searches
		// the same two statuses.
		estatus = 12;
		estatus2 = 118;
		// Each location filter is copied only when present; an absent one stays null for the DAO.
		if(prestamo.getIdEntidad() !=null) idEntidad = prestamo.getIdEntidad();   
		if(prestamo.getIdUnidadAdministrativa() !=null) idUnidadAdministrativa = prestamo.getIdUnidadAdministrativa();
		if(prestamo.getIdDelegacion() !=null) idDelegacion = prestamo.getIdDelegacion();
		if(prestamo.getIdOficina() !=null) idOficina = prestamo.getIdOficina();
		
		// The eleven arguments must stay in this order to match the DAO signature: loan, RENRIVAN
		// number, two statuses, date range, loan type, then entity, administrative unit,
		// delegation and office.
		List<CreditoOtorgado> creditos = iCreditoOtorgadoDAO.buscarPrestamoCancelar(numPrestamo, numissste, estatus,estatus2, prestamo.getFechaInicioOtorgamiento(),
				prestamo.getFechaFinOtorgamiento(), tipoPrestamo, idEntidad,idUnidadAdministrativa,idDelegacion,idOficina);
		
		if (creditos.isEmpty()) {			
			Log.info("BuscarPrestamoBeanServiceImpl metodo buscarPrestamoWorkspaceView no se encontraron regitros");
			return prestamos;
		}
		
		// se agrega la propiedad prestamo VO el creditoOtorgado que se encontro. ( se anaden todos los que se encontraron ) 
		Iterator iteratorCred = creditos.iterator();
		
		while(iteratorCred.hasNext()){
			CreditoOtorgado creditoOtorgado = (CreditoOtorgado)iteratorCred.next();
			 PrestamoVO prestamoVO = new PrestamoVO();	
			 prestamoVO.setCreditoOtorgado(creditoOtorgado);	 
			 prestamos.add(prestamoVO);
		}

		
		
	return prestamos;

	}
		
		
	public List<PrestamoVO> consultarPrestamoWorkspace(PrestamoVO prestamo) {
			List<PrestamoVO> prestamos = new ArrayList<PrestamoVO>();
			List<EstatusPrestamo> estatus = null;
			List<EstatusAltCred> estatusAlt = null;

			// The whole request VO is passed to the DAO, so the filtering is decided there.
			List<CreditoOtorgado> creditos = iCreditoOtorgadoDAO.consultarPrestamoWorkspaceView(prestamo);
				
			if (creditos.isEmpty()) {				
				return prestamos;
			}

			for (CreditoOtorgado iteratorCred : creditos) {
				CreditoOtorgado creditoOtorgado = iteratorCred;
				PrestamoVO prestamoVO = new PrestamoVO();
				EstatusPrestamo est = new EstatusPrestamo();
				EstatusAltCred alt = new EstatusAltCred();
				// The probe holds only the credit id, so the two findByExample calls below search
				// status and alternate-status rows for this one credit. That means two queries per
				// credit.
				CreditoOtorgado cred = new CreditoOtorgado();
				cred.setIdCreditoOtorgado(iteratorCred.getIdCreditoOtorgado());
				
				est.setCreditoOtorgado(cred);
				alt.setCreditoOtorgado(cred);
				
				estatus = iEstatusPrestamoDAO.findByExampleEstatusPrestamo(est);
				estatusAlt = cEstatusAlternoPrestamoDAO.findByExample(alt);

				// The first row of each result is used, in whatever order the DAO returns;
				// buscarPrestamo instead takes the last row of each group.
				if(!estatus.isEmpty() && estatus.get(0)!=null)
					prestamoVO.setEstatusPrestamo(estatus.get(0));
				if(!estatusAlt.isEmpty() && estatusAlt.get(0)!=null)
					prestamoVO.setEstatusAlternativo(
						estatusAlt.get(0).getCatEstatusPres().getIdCatEstatusPres());
				prestamoVO.setCreditoOtorgado(creditoOtorgado);
				prestamos.add(prestamoVO);

			}

			return prestamos;

		}
	
	/*Busca los creditos otorgados y los relaciona con sus devoluciones;
	 * solo regresa los creditos que tienen devolucion
	 * */
	public List<PrestamoVO> buscarPrestamoWorkspaceView(PrestamoVO prestamo) {
		
		Double numPrestamo = null;
		Integer numissste = null;
		Integer tipoPrestamo = null;
		
		List<PrestamoVO> prestamos = new ArrayList<PrestamoVO>();
		List<Devolucion> devoluciones = null;
		Integer estatus = null;
		
		if(prestamo.getCreditoOtorgado()!=null){
			if(prestamo.getCreditoOtorgado().getNumeroPrestamo()!=null){
			numPrestamo = prestamo.getCreditoOtorgado().getNumeroPrestamo();
			Log.info("numPrestamo: "+numPrestamo);
			}
			if(prestamo.getCreditoOtorgado().getDerechohabiente()!=null){
			numissste = prestamo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan();
			Log.info("numissste: "+numissste);
			}
			if(prestamo.getCreditoOtorgado().getCreditoSol()!=null && prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo()!=null){
			tipoPrestamo = prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
			Log.info("tipoPrestamo: "+tipoPrestamo);
			}
		}
		
		// The status filter is the catalog id from the VO's EstatusPrestamo, with no catalog
		// lookup as in buscarPrestamoAutorizar.
		if(prestamo.getEstatusPrestamo()!=null && prestamo.getEstatusPrestamo().getCatEstatusPres()!=null){
			estatus = prestamo.getEstatusPrestamo().getCatEstatusPres().getIdCatEstatusPres();
			Log.info("estatus: "+estatus);
		}

		Log.info("prestamo.getFechaInicioOtorgamiento: "+prestamo.getFechaInicioOtorgamiento());
		Log.info("prestamo.getFechaFinOtorgamiento: "+prestamo.getFechaFinOtorgamiento());
		List<CreditoOtorgado> creditos = iCreditoOtorgadoDAO.buscarPrestamoWorkspaceView(numPrestamo, numissste, estatus, prestamo.getFechaInicioOtorgamiento(),
				prestamo.getFechaFinOtorgamiento(), tipoPrestamo);
		
		if (creditos.isEmpty()) {			
			Log.info("BuscarPrestamoBeanServiceImpl metodo buscarPrestamoWorkspaceView no se encontraron regitros");
			return prestamos;
		}
		
		// Devolutions for all found credits are fetched in a single call.
		devoluciones = iDevolucionesDAO.obtenerDevolcionesCredito(creditos);
		
		Log.info("devolucionesbuscarPrestamoWorkspaceView: "+devoluciones.size());
		
		// Credits without any devolution are left out, so this can return empty even when credits
		// matched.
		if (devoluciones.isEmpty()) {
			Log.info("BuscarPrestamoBeanServiceImpl: No se encontraron registros para devoluciones buscarPrestamoWorkspaceView");
			return prestamos;
		}
		

		// The nested loop pairs rows by equal credit id and costs devoluciones × creditos
		// comparisons. Objects.equals treats two null ids as equal and does not throw. The output
		// follows devolution order and repeats a credit for each of its devolutions: credits {5,
		// 8} with devolutions [d8, d5, d8] give VOs 8, 5, 8.
		Iterator iterator = devoluciones.iterator();
		while (iterator.hasNext()) {
			Devolucion devolucion = (Devolucion) iterator.next();
			Iterator iteratorCred = creditos.iterator();
			while (iteratorCred.hasNext()) {
				CreditoOtorgado creditoOtorgado = (CreditoOtorgado) iteratorCred.next();
				if(Objects.equals(devolucion.getCreditoOtorgado().getIdCreditoOtorgado(), creditoOtorgado.getIdCreditoOtorgado())){
					PrestamoVO prestamoVO = new PrestamoVO();	
					 prestamoVO.setCreditoOtorgado(creditoOtorgado);
					 prestamoVO.setDevolucion(devolucion);
					 prestamos.add(prestamoVO);
				}
			}
		}

		return prestamos;

	}

	
	public List<PrestamoVO> buscarPrestamos(PrestamoVO prestamo) {
		
		Double numPrestamo = null;
		Integer numissste = null;
		Integer tipoPrestamo = null;
		
		List<PrestamoVO> prestamos = new ArrayList<PrestamoVO>();
		List<Devolucion> devoluciones = null;
		Integer estatus = null;
		
		if(prestamo.getCreditoOtorgado()!=null){
			if(prestamo.getCreditoOtorgado().getNumeroPrestamo()!=null){
			numPrestamo = prestamo.getCreditoOtorgado().getNumeroPrestamo();
			Log.info("numPrestamo: "+numPrestamo);
			}
			if(prestamo.getCreditoOtorgado().getDerechohabiente()!=null){
			numissste = prestamo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan();
			Log.info("numissste: "+numissste);
			}
			if(prestamo.getCreditoOtorgado().getCreditoSol()!=null && prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo()!=null){
			tipoPrestamo = prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
			Log.info("tipoPrestamo: "+tipoPrestamo);
			}
		}
		
		if(prestamo.getEstatusPrestamo()!=null && prestamo.getEstatusPrestamo().getCatEstatusPres()!=null){
			estatus = prestamo.getEstatusPrestamo().getCatEstatusPres().getIdCatEstatusPres();
			Log.info("estatus: "+estatus);
		}

		Log.info("prestamo.getFechaInicioOtorgamiento: "+prestamo.getFechaInicioOtorgamiento());
		Log.info("prestamo.getFechaFinOtorgamiento: "+prestamo.getFechaFinOtorgamiento());
		// This runs the same DAO query as buscarPrestamoWorkspaceView, but without the devolution
		// join, so every matching credit is returned.
		List<CreditoOtorgado> creditos = iCreditoOtorgadoDAO.buscarPrestamoWorkspaceView(numPrestamo, numissste, estatus, prestamo.getFechaInicioOtorgamiento(),
				prestamo.getFechaFinOtorgamiento(), tipoPrestamo);
		
		if (creditos.isEmpty()) {			
			Log.info("BuscarPrestamoBeanServiceImpl metodo buscarPrestamoWorkspaceView no se encontraron regitros");
			return prestamos;
		}
		
		// se agrega la propiedad prestamo VO el creditoOtorgado que se encontro. ( se anaden todos los que se encontraron ) 
		Iterator iteratorCred = creditos.iterator();
		
		while(iteratorCred.hasNext()){
			CreditoOtorgado creditoOtorgado = (CreditoOtorgado)iteratorCred.next();
			 PrestamoVO prestamoVO = new PrestamoVO();	
			 prestamoVO.setCreditoOtorgado(creditoOtorgado);	 
			 prestamos.add(prestamoVO);
		}

		return prestamos;

	}
	
	
	public boolean autorizarPrestamoWorkspaceView(PrestamoVO prestamo) {
		Double montoDevolucion = 0.0;
		Double presupuestoComprometido = 0.0;
		Double proyeccion = 0.0;
		// The projection is chosen by the current month and year. Calendar.MONTH is zero-based, so
		// +1 gives 1–12; in March MONTH is 2 and 3 is passed.
		Calendar anio = Calendar.getInstance();
		ProyDevolucion proyDevolucion = null;
		// Capital and interest must both be non-null, since the Double values are unboxed for the
		// sum.
		montoDevolucion = prestamo.getDevolucion().getCapital() + prestamo.getDevolucion().getInteres();
		
		// Both the entity and the delegation ids come from the credit's delegation key, so the
		// credit needs a CatDelegacion with an id.
		List<ProyDevolucion> proyDevoluciones = iproDevolucionesDAO.obtenerProyeccionEntidad(
				prestamo.getCreditoOtorgado().getCatDelegacion().getId().getIdCatEntidadFed(),
				prestamo.getCreditoOtorgado().getCatDelegacion().getId().getIdCatDelegacion(), anio.get(Calendar.MONTH)+1, anio.get(Calendar.YEAR));
		
		if (proyDevoluciones.isEmpty()) {
			Log.info("autorizarPrestamoWorkspaceView Lista proyDevoluciones VACIA");			
			throw ExceptionFactory.getInstance().createException(2052); 
		}
		
		// Only the first projection row is used and later updated, even if the DAO returns
		// several.
		proyDevolucion = proyDevoluciones.get(0);
		proyeccion = proyDevolucion.getProyeccion();
		presupuestoComprometido = proyDevolucion.getPresupuestoComprometido();
		
		// A zero projection blocks authorization whatever the amount.
		if(proyeccion == 0){
			Log.info("autorizarPrestamoWorkspaceView proyeccion==0 por lo que no se puede autorizar");
			throw ExceptionFactory.getInstance().createException(2132);
		}
		
		//Esta comprobación nos asegura que el presupuesto computado sera menor o igual a la proyección
		if((proyeccion - presupuestoComprometido) < montoDevolucion){
			Log.info("autorizarPrestamoWorkspaceView presupuestoComprometido==0 || presupuestoComprometido < montoDevolucion");
			throw ExceptionFactory.getInstance().createException(2131);
		}

		CatEstatusDev catEstatusDev = new CatEstatusDev();
		catEstatusDev.setIdEstatusDev(Constants.ESTATUS_DEVOLUCION_AUTORIZADA);
		Devolucion autorizar = prestamo.getDevolucion();

		List<Object> catEstatusDevoluciones = iCatalogoEstatusDevolucionDAO
				.findByExample(catEstatusDev);

		// The writes run in this order: devolution update, status insert, projection update. Each
		// failure raises its own factory exception, and this method does not reverse the writes
		// that came before it.
		if (!catEstatusDevoluciones.isEmpty()) {
			autorizar.setCatEstatusDev((CatEstatusDev) catEstatusDevoluciones
					.get(0));
			
			EstatusPrestamo estatusSave = new EstatusPrestamo();
			estatusSave.setCreditoOtorgado(prestamo.getCreditoOtorgado());
			
			CatEstatusPres catEstatusPres = new CatEstatusPres();
			catEstatusPres.setIdEstatusPres(59);
			List<CatEstatusPres> catEstatusPrestamos = icaEstatusPrestamoDAO.findByExample(catEstatusPres);
			
			if(!catEstatusPrestamos.isEmpty()) {
				estatusSave.setCatEstatusPres(catEstatusPrestamos.get(0));
			}
			else{
				/*
				 * Si no se encuentra el estatus 59 se envia una Excepcion con error 2027.
				 * */
				Log.info("LISTA catEstatusDevoluciones VACIA No se ha encontrado el estatus de Prestamo 59"
						+ " que corresponde a  DEV. ESP. CHEQUE ");
				throw ExceptionFactory.getInstance().createException(2027); 
			}
			try {
				/* se actualiza la devolucion del credito con su nuevo estatus */
				iDevolucionesDAO.update(autorizar);
			} catch (Exception e) {
				Log.info("BuscarPrestamoBeanServiceImpl: metodo autorizarPrestamoWorkspaceView: Error al actualizar la devolucion");
				throw ExceptionFactory.getInstance().createException(2135);
			}
			
			/* Insert del nuevo estatus del prestamo para registrar el cambio de estatus*/			
			estatusSave.setIdEstatusPrestamo(0);
			estatusSave.setFechaEstatus(new Date());
			// The status row is saved only after the devolution update succeeded, so a failed
			// update leaves no new status row behind.
			try{
				iEstatusPrestamoDAO.save(estatusSave);
			} catch (Exception e) {
				Log.info("BuscarPrestamoBeanServiceImpl: metodo autorizarPrestamoWorkspaceView: Error al ejecutar save para insertar en la tabla EstatusPrestamo");		
				throw ExceptionFactory.getInstance().createException(100,e);
			}

			// Committed budget grows by the same amount checked above; with 700 committed and 300
			// authorized it becomes 1000, equal to the projection.
			Double montoActualizar =  presupuestoComprometido + montoDevolucion;
			
			proyDevolucion.setPresupuestoComprometido(montoActualizar);
			try {			
				iproDevolucionesDAO.modificaProyeccionAnual(proyDevolucion);
			} catch (Exception e) {
				Log.info("BuscarPrestamoBeanServiceImpl: metodo autorizarPrestamoWorkspaceView: Error al ejecutar save para insertar en la tabla EstatusPrestamo");
				throw ExceptionFactory.getInstance().createException(2134,e);
			}
			
		} else {
			Log.info("autorizarPrestamoWorkspaceView LISTA catEstatusDevoluciones VACIA");
			throw ExceptionFactory.getInstance().createException(2133);
			
		}
		
		
		// Every failure path throws, so a call that returns always returns true.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see net.evdator.application.service.BuscarPrestamoBeanService#buscaPrestamo(net.evdator.application.vo.PrestamoVO)
	 */
	public int buscaPrestamo(PrestamoVO prestamoVO)
	{
		// Only the loan number is taken from the request; every other filter gets a fixed 0, "" or
		// null. The request must carry a CreditoOtorgado. An empty result makes get(0) throw, and
		// of several matches only the first one's numRenrivan is returned.
		List<CreditoOtorgado> lista=iCreditoOtorgadoDAO.buscarPrestamo(0, 0, 0, prestamoVO.getCreditoOtorgado().getNumeroPrestamo() , "", 0, "", 0, 0, null, null, 0);
		
		// The first match must carry a Derechohabiente; its RENRIVAN number is unboxed into the
		// int result.
		return lista.get(0).getDerechohabiente().getNumRenrivan();
	}

	//.........................................Metodos para usados por la clase ....................................................
	
	/**
	 * Metodo que regresa si el id del ramo enviado corresponde a un ramo de pensionados
	 * */
	private boolean isPensionado(int idRamo){
		Boolean result = false;
		//Llamada al dao para que consulte si el ramo es de pensionados
		result = ramoPensionadoDAO.esRamoPensionado(idRamo);
		// One DAO query per call; buscarPrestamo calls this once for each credit found.
		return result;
	}
}
