/*
 * Records deposit amounts for each delegation and builds dispersion reports from them.
 * guardaMontos reads the delegation catalog, the highest stored oficio and the id of the "EN
 * ESPERA DE EMISION" status. It then stores one DepositoDeleg per waiting document and sends each
 * delegation's batch to TesoreriaService. obtieneReporteCreditoOtorgado runs guardaMontos and sums
 * that oficio's deposits into cheque and transfer totals through the credit tables.
 * obtieneReporteDevoluciones runs the credit report first, then sums the same deposits through
 * refunds, plazas and pagadurias. Every empty lookup logs a message and throws exception 103,
 * which aborts the whole call.
 */
package net.evdator.application.service.impl;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusDocumentosDAO;
import net.evdator.application.integration.dao.ICatalogoFormaPagoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.IDepositoDelegacionDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IDocumentoDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEstatusDoc;
import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.DispersionMontosDelegacionBEService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.MontoDiarioVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;
import net.evdator.siic.tesoreria.TesoreriaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DispersionMontosDelegacionBEServiceImpl implements DispersionMontosDelegacionBEService{
	
	/**
	 * Delegation catalog, read by guardaMontos to walk every delegation and by obtenerDelegacion
	 * to return the whole catalog.
	 */
	@Autowired
	@Qualifier("iCatalogoDelegacionesDAO")
	private ICatalogoDelegacionesDAO iCatalogoDelegacionesDAO;
	/**
	 * Deposit store: gives the highest oficio number, inserts deposits one at a time, and reads
	 * deposits back by date range or by oficio.
	 */
	@Autowired
	@Qualifier("iDepositoDelegacionDAO")
	private IDepositoDelegacionDAO iDepositoDelegacionDAO;
	
	/**
	 * Refund source, read only by obtieneReporteDevoluciones.
	 */
	@Autowired
	@Qualifier("iDevolucionesDAO")
	private IDevolucionesDAO iDevolucionesDAO;
	
	/**
	 * Granted credits, queried by example with a requested credit to find each one's delegation.
	 */
	@Autowired
	@Qualifier("iCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO iCreditoOtorgadoDAO;
	
	/**
	 * Document search used to find documents in the waiting status, either for one delegation or
	 * with delegation 0.
	 */
	@Autowired
	@Qualifier("iDocumentoDAO")
	private IDocumentoDAO iDocumentoDAO;
	
	/**
	 * Payment form catalog, looked up by the descriptions "CHEQUE" and "TRANSFERENCIA
	 * ELECTRONICA"; the reports split their totals by these two forms.
	 */
	@Autowired
	@Qualifier("iCatalogoFormaPagoDAO")
	private ICatalogoFormaPagoDAO iCatalogoFormaPagoDAO;
	
	/**
	 * Requested credits, queried by example with a payment form to limit the credit sums to one
	 * form.
	 */
	@Autowired
	@Qualifier("iCreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO iCreditoSolicitadoDAO;
	
	/**
	 * Document status catalog, looked up by description to get the waiting status id used to
	 * filter documents.
	 */
	@Autowired
	@Qualifier("iCatalogoEstatusDocumentosDAO")
	private ICatalogoEstatusDocumentosDAO iCatalogoEstatusDocumentosDAO;
	
	/**
	 * Turns the filled FiltroVO into the ReporteVO that both report methods return.
	 */
	@Autowired
	@Qualifier("beanReportingServiceBeanService")
	ReportingServiceBeanService beanReportingServiceBeanService;
	
	/**
	 * Supplies the plazas of a refund's numRenrivan and the pagadurias that link a plaza to a
	 * delegation.
	 */
	@Autowired
	@Qualifier("beanConsultarAVServiceImpl")
	ConsultarAVService beanConsultarAVServiceImpl;
	
	/**
	 * Setters let the collaborators be wired by property instead of field injection; each one only
	 * assigns its field.
	 */
	public void setICatalogoDelegacionesDAO(ICatalogoDelegacionesDAO catalogoDelegacionesDAO) {
		iCatalogoDelegacionesDAO = catalogoDelegacionesDAO;
	}
	
	public void setIDepositoDelegacionDAO(IDepositoDelegacionDAO depositoDelegacionDAO) {
		iDepositoDelegacionDAO = depositoDelegacionDAO;
	}
	
	public void setIDevolucionesDAO(IDevolucionesDAO devolucionesDAO) {
		iDevolucionesDAO = devolucionesDAO;
	}
	
	public void setICreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		iCreditoOtorgadoDAO = creditoOtorgadoDAO;
	}
	
	public void setIDocumentoDAO(IDocumentoDAO documentoDAO) {
		iDocumentoDAO = documentoDAO;
	}
	
	public void setICatalogoFormaPagoDAO(ICatalogoFormaPagoDAO catalogoFormaPagoDAO) {
		iCatalogoFormaPagoDAO = catalogoFormaPagoDAO;
	}
	
	public void setICreditoSolicitadoDAO(ICreditoSolicitadoDAO creditoSolicitadoDAO) {
		iCreditoSolicitadoDAO = creditoSolicitadoDAO;
	}
	
	public void setICatalogoEstatusDocumentosDAO(ICatalogoEstatusDocumentosDAO catalogoEstatusDocumentosDAO) {
		iCatalogoEstatusDocumentosDAO = catalogoEstatusDocumentosDAO;
	}
	
	public void setBeanReportingServiceBeanService(ReportingServiceBeanService beanReportingServiceBeanService) {
		this.beanReportingServiceBeanService = beanReportingServiceBeanService;
	}
	
	public void setBeanConsultarAVServiceImpl(ConsultarAVService beanConsultarAVServiceImpl) {
		this.beanConsultarAVServiceImpl = beanConsultarAVServiceImpl;
	}
	
	/**
	 * Consulta los depositos de una delegacion dentro de un rango de fechas.
	 * @param montoDiarioVO
	 * @return
	 */
	public List<DepositoDeleg> consultaDepositos (MontoDiarioVO montoDiarioVO)  {
		// Returns the deposits of one delegation between the VO's two dates; the DAO receives the
		// values exactly as the VO holds them.
		Integer cveDelegacion = montoDiarioVO.getDelegacion(); 
		// The two Date objects created here are replaced right below by the VO's dates, so they
		// never reach the DAO.
		Date rangoInicial = new Date(); 
	    Date rangoFinal = new Date();  
	    //Fecha inicial del rango
	    rangoInicial = montoDiarioVO.getFechaDe();
	    //Fecha final del rango
	    rangoFinal = montoDiarioVO.getFechaA();
    	List<DepositoDeleg> listDepositos 
                = iDepositoDelegacionDAO.consultaDepositos(cveDelegacion,rangoInicial,rangoFinal);
        // An empty result is an error, not an empty answer: callers get exception 103 rather than
        // an empty list.
        if(!listDepositos.isEmpty()){
        	return listDepositos;
        } else {
        	Log.info("La lista de Montos Diarios viene vacia");
			throw ExceptionFactory.getInstance().createException(103);
        } 
    }

	
	/**
	 * Saves one deposit per document in the waiting-for-issue status, for every delegation. It
	 * throws exception 103 if the delegation catalog or the status catalog is empty; a delegation
	 * without waiting documents is skipped.
	 */
	public boolean guardaMontos() throws RemoteException{
		// Locals are declared up front; several are reassigned per delegation or per document
		// inside the loops.
		List<CatDelegacion> listaDelegacion = null;
		Integer cveDelegacion=0;
		List<Documento> listaDocumento = null;
		List<DepositoDeleg> listaDepositoDeleg = new ArrayList<DepositoDeleg>();
		List<CatEstatusDoc> listaCatEstatusDoc = null;
		CatDelegacion catDelegacion = new CatDelegacion();
		CatEstatusDoc catEstatusDoc= new CatEstatusDoc();
		DepositoDeleg depositoDeleg = new DepositoDeleg();
		Date dateActual=new Date();
		boolean banderaDeposito = false;
		boolean banderaService = false;
		Integer getNumOficio=0;
		Integer getNumOficioAcum=0;
		// Default status id; it is replaced by the catalog lookup below, or the method throws
		// before it is used.
		Integer idEstatusDocumento=1;
		// A new treasury proxy is built on each call; its remote call is why the method declares
		// RemoteException.
		TesoreriaService tesoreriaService=new net.evdator.siic.tesoreria.TesoreriaServiceProxy();
		listaDelegacion = iCatalogoDelegacionesDAO.findAllCatDelegacion();
		
		// Highest oficio already stored; null or 0 becomes 1, so with no prior deposits this run's
		// deposits get oficio 2, and with a maximum of 7 they get 8.
		getNumOficio = iDepositoDelegacionDAO.consultaMaxOficio();
		if(getNumOficio == null || getNumOficio == 0)
        {
        	getNumOficio = 1;
        }
		
		// Only the description is set on the example; the first matching status supplies the id.
		catEstatusDoc.setDescripcion("EN ESPERA DE EMISION");
		listaCatEstatusDoc = iCatalogoEstatusDocumentosDAO.findByExample(catEstatusDoc);
		if(listaCatEstatusDoc != null && listaCatEstatusDoc.size()>0 )
		{
			idEstatusDocumento=listaCatEstatusDoc.get(0).getIdCatEstatusDoc();
		}
		else
		{
			Log.info("La lista de Estatus de documentos viene vacia");
			throw ExceptionFactory.getInstance().createException(103);
		}
		
		// The delegation catalog must not be empty; the check sits after the status lookup, so an
		// empty status catalog is reported first.
		if(listaDelegacion!=null && listaDelegacion.size()>0)
		{
			for(int i=0; i<listaDelegacion.size(); i++)
			{
			    catDelegacion = listaDelegacion.get(i);
			    // A fresh list per delegation makes each treasury batch hold only the current
			    // delegation's deposits.
			    listaDepositoDeleg = new ArrayList<DepositoDeleg>();
			    cveDelegacion = listaDelegacion.get(i).getId().getIdCatDelegacion();
			
			    // Only the delegation id and the waiting status id are passed with non-zero values
			    // in this search.
			    listaDocumento = iDocumentoDAO.buscarDocumentos(0, cveDelegacion,0, 0, 0, 0,null, null, 0, idEstatusDocumento,0);
			    if(listaDocumento != null && listaDocumento.size()>0)
			    {
			        for(int j=0; j<listaDocumento.size(); j++)
			        {
			        	// Every deposit of this run shares the oficio that follows the current
			        	// highest one, across all delegations.
			        	getNumOficioAcum = getNumOficio + 1;
			        	// A new object per document, because each one is both kept in the batch
			        	// list and inserted on its own.
			        	depositoDeleg = new DepositoDeleg();
			        	depositoDeleg.setOficio(getNumOficioAcum);
			        	depositoDeleg.setCatDelegacion(catDelegacion);
			        	depositoDeleg.setMonto(listaDocumento.get(j).getMonto());
			        	// Every deposit is handed to the DAO with id 0 and the same timestamp
			        	// taken at the start of the run.
			        	depositoDeleg.setIdDepositoDeleg(0);
			        	depositoDeleg.setFecha(dateActual);
			        	// The deposit is queued for the treasury batch before the insert, so it
			        	// stays queued whatever the insert returns.
			        	listaDepositoDeleg.add(depositoDeleg);
			        	//Inserta los registros uno por uno
			        	banderaDeposito = iDepositoDelegacionDAO.guardaMontos(depositoDeleg);
			        }
			        
			        // Only the result of the last insert for this delegation decides whether the
			        // batch goes to the treasury.
			        if(banderaDeposito){
						//Registra los montos en tesoreria
			        	banderaService = tesoreriaService.guardarMontos(listaDepositoDeleg);
					}
					// A refused or skipped treasury call turns the delegation's result to false,
					// even though its rows were already inserted.
					if(!banderaService){
						banderaDeposito = false;
					}
			    }
			    else
			    {
			    	Log.info("La lista de Documentos viene vacia");
					// A delegation with no waiting documents is skipped and the run continues
					// with the next delegation.
					continue;
			    }
			}
		}
		else
		{
			Log.info("La lista de Delegaciones viene vacia");
			throw ExceptionFactory.getInstance().createException(103);
		}
		// The return reflects the last delegation that had waiting documents; for example, if A is
		// stored and accepted and B is stored but refused by the treasury, the result is false
		// although A's deposits remain.
		return banderaDeposito;
	}
	
	
	/**
	 * Stores the day's deposits through guardaMontos and reports them with their amounts split
	 * into cheque and transfer totals.
	 */
	public ReporteVO obtieneReporteCreditoOtorgado() throws RemoteException{
		String descripcionCreditoOtorgado = "Oficio con monto a depositar a cada delegaci\u00f3n por concepto de otorgamiento";
		boolean banderaDeposito = false;
		Double montoCheque = 0.0;
		Double montoTranferencia = 0.0;
		Integer getNumOficio=0;
	    FiltroVO filtroVO = new FiltroVO();
		CatFormaPago catFormaPago = new CatFormaPago();
		CreditoSol creditoSol = new CreditoSol();
		CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		Date dateActual=new Date();
		List<CatFormaPago> listaCatFormaPago = null;
		List<CreditoSol> listaCreditoSol = null;
		List<CreditoOtorgado> listaCreditoOtorgado = null;
		List<DepositoDeleg> listaMontoDelegacion = null;
		
		// Deposits are stored before any total is computed, so every call to this report writes
		// new rows.
		banderaDeposito = guardaMontos();
		
		if(banderaDeposito){
			// Reading the maximum again after saving picks up the oficio guardaMontos just wrote,
			// e.g. 8 in the earlier example.
			getNumOficio = iDepositoDelegacionDAO.consultaMaxOficio();
			
			if(getNumOficio == null || getNumOficio == 0)
	        {
				getNumOficio = 1;
	        }
			
			// Only deposits under that single oficio take part in the report.
			listaMontoDelegacion=iDepositoDelegacionDAO.consultaDepositosOficio(getNumOficio);
			if(listaMontoDelegacion != null && listaMontoDelegacion.size()>0)
			{
				// For each deposit, the loop walks cheque forms, then requested credits with that
				// form, then their granted credits. The deposit's full amount is added once per
				// granted credit in the same delegation. A deposit of 500 with two such credits
				// adds 1000 to montoCheque.
				for(int i=0; i<listaMontoDelegacion.size(); i++)
				{
					// The example objects catFormaPago, creditoSol and creditoOtorgado are shared
					// by every pass, so fields set in an earlier pass are still set for later
					// queries.
					catFormaPago.setDescripcion("CHEQUE");
					listaCatFormaPago = iCatalogoFormaPagoDAO.findByExample(catFormaPago);
					if(listaCatFormaPago != null && listaCatFormaPago.size()>0)
					{
						for(int j =0; j<listaCatFormaPago.size(); j++)
						{
							catFormaPago.setIdCatFormaPago(listaCatFormaPago.get(j).getIdCatFormaPago());
							creditoSol.setCatFormaPago(catFormaPago);
							// Resetting the id to 0 clears the id left by the previous inner pass
							// before searching by payment form.
							creditoSol.setIdCreditoSol(0);
							listaCreditoSol = iCreditoSolicitadoDAO.findByExample(creditoSol);
							if(listaCreditoSol != null && listaCreditoSol.size()>0)
							{
								for(int k =0; k<listaCreditoSol.size(); k++)
								{
									creditoSol.setIdCreditoSol(listaCreditoSol.get(k).getIdCreditoSol());
									creditoOtorgado.setCreditoSol(creditoSol);
									listaCreditoOtorgado = iCreditoOtorgadoDAO.findByExample(creditoOtorgado);
									if(listaCreditoOtorgado != null && listaCreditoOtorgado.size()>0)
									{
										for(int l =0; l<listaCreditoOtorgado.size(); l++)
										{
											// Re-checks that the granted credit belongs to the
											// requested credit being walked before comparing
											// delegations.
											if(listaCreditoSol.get(k).getIdCreditoSol().equals(listaCreditoOtorgado.get(l).getCreditoSol().getIdCreditoSol()))
											{
												// Delegations are compared by their catalog id on
												// both sides; a match adds the whole deposit amount,
												// not a credit amount.
												if(listaCreditoOtorgado.get(l).getCatDelegacion().getId().getIdCatDelegacion().equals(listaMontoDelegacion.get(i).getCatDelegacion().getId().getIdCatDelegacion()))
												{
													montoCheque = montoCheque + listaMontoDelegacion.get(i).getMonto();
												}
											}
										}
									}
									else
									{
										// A requested credit with no granted credit aborts the
										// report with 103, after guardaMontos has already stored
										// its deposits.
										Log.info("La lista de Credito Otorgado viene vacia");
								    	throw ExceptionFactory.getInstance().createException(103);
									}
								}
							}
							else
							{
								Log.info("La lista de Credito Sol viene vacia");
								throw ExceptionFactory.getInstance().createException(103);
							}
						}
					}
					else
					{
						Log.info("La lista de Cat Forma de Pago viene vacia");
						throw ExceptionFactory.getInstance().createException(103);
					}
				}
			
				// Same walk as the cheque pass, but matching transfer forms and adding into
				// montoTranferencia.
				for(int i=0; i<listaMontoDelegacion.size(); i++)
				{
					catFormaPago.setDescripcion("TRANSFERENCIA ELECTRONICA");
					listaCatFormaPago = iCatalogoFormaPagoDAO.findByExample(catFormaPago);
					System.out.println("listaCatFormaPago"+listaCatFormaPago.size());
					if(listaCatFormaPago != null && listaCatFormaPago.size()>0)
					{
						for(int j =0; j<listaCatFormaPago.size(); j++)
						{
							catFormaPago.setIdCatFormaPago(listaCatFormaPago.get(j).getIdCatFormaPago());
							creditoSol.setCatFormaPago(catFormaPago);
							creditoSol.setIdCreditoSol(0);
							listaCreditoSol = iCreditoSolicitadoDAO.findByExample(creditoSol);
							if(listaCreditoSol != null && listaCreditoSol.size()>0)
							{
								for(int k =0; k<listaCreditoSol.size(); k++)
								{
									creditoSol.setIdCreditoSol(listaCreditoSol.get(k).getIdCreditoSol());
									creditoOtorgado.setCreditoSol(creditoSol);
									listaCreditoOtorgado = iCreditoOtorgadoDAO.findByExample(creditoOtorgado);
									if(listaCreditoOtorgado != null && listaCreditoOtorgado.size()>0)
									{
										for(int l =0; l<listaCreditoOtorgado.size(); l++)
										{
											if(listaCreditoSol.get(k).getIdCreditoSol().equals(listaCreditoOtorgado.get(l).getCreditoSol().getIdCreditoSol()))
											{
												if(listaCreditoOtorgado.get(l).getCatDelegacion().getId().getIdCatDelegacion().equals(listaMontoDelegacion.get(i).getCatDelegacion().getId().getIdCatDelegacion()))
												{
													montoTranferencia = montoTranferencia + listaMontoDelegacion.get(i).getMonto();
												}
											}
										}
									}
									else
									{
										Log.info("La lista de Credito Otorgado viene vacia");
								    	throw ExceptionFactory.getInstance().createException(103);
									}
								}
							}
							else
							{
								Log.info("La lista de Credito Sol viene vacia");
								throw ExceptionFactory.getInstance().createException(103);
							}
						}
					}
					else
					{
						Log.info("La lista de Cat Forma de Pago viene vacia");
						throw ExceptionFactory.getInstance().createException(103);
					}
				}
				
				// The cast needs the DAO to return an ArrayList; any other List implementation
				// fails here with ClassCastException.
				filtroVO.setListaDepositoDeleg((ArrayList<DepositoDeleg>) listaMontoDelegacion);  
		        filtroVO.setDescripcionDispercion(descripcionCreditoOtorgado);
		        filtroVO.setFechaDeposito(dateActual);
		        filtroVO.setFechaOficio(dateActual);
		        filtroVO.setImporteCheque(montoCheque);
		        // Both totals go to the report as computed, including 0.0 when nothing matched a
		        // form.
		        filtroVO.setImporteBncaria(montoTranferencia);
			}
			else
			{
				Log.info("La lista de Montos Delegaci\u00f3n viene vacia");
				throw ExceptionFactory.getInstance().createException(103);
			}
		}
		// When guardaMontos returns false, no totals are computed and the FiltroVO reaches the
		// reporting service as newly built.
		return beanReportingServiceBeanService.consultaReporte(filtroVO);
	}
	/**
	 * Runs the credit report, then sums the latest oficio's deposits again, this time reached
	 * through refunds whose documents are waiting, split into cheque and transfer totals.
	 */
	public ReporteVO obtieneReporteDevoluciones() throws RemoteException{
		ReporteVO reporteVO = new ReporteVO();
		Plaza plaza = new Plaza();
		Derechohabiente derechohabiente = new Derechohabiente();
		CatFormaPago catFormaPago = new CatFormaPago();
        FiltroVO filtroVO = new FiltroVO();
		CatEstatusDoc caEstatusDoc = new CatEstatusDoc();
		List<DepositoDeleg> listaMontoDelegacion = null;
		List<Plaza> listaPlaza = null;
		List<CatPagaduria> listaPagaduria = null;
		List<Devolucion> listaDevoluciones = null;
		List<CatFormaPago> listaCatFormaPago = null;
		List<Documento> listaDocumento = null;
		List<CatEstatusDoc> listaCatEstatusDoc = null;
		Date dateActual=new Date();
		Double montoCheque = 0.0;
		Double montoTranferencia = 0.0;
		Integer formaPago = 0;
		Integer getNumOficio = 0;
		Integer idEstatusDocumento=0;
		String idRamoPagaduria="";
		Integer idCatRamo = 0;
		boolean banderaReporte = true;
		// Running the credit report first means guardaMontos stores deposits again before any
		// refund is summed; any exception it throws ends this call too.
		reporteVO = obtieneReporteCreditoOtorgado();
		String descripcionDevoluciones = "Oficio con monto a depositar a cada delegaci\u00f3n por concepto de devoluciones";
		if(banderaReporte)
		{
		    // All refunds come from one general query; an empty result aborts both passes with
		    // 103.
		    listaDevoluciones = iDevolucionesDAO.consultarDevolucionGeneral(0.0, 0, 0);
		    if(listaDevoluciones != null && listaDevoluciones.size()>0)
		    {
		    	catFormaPago.setDescripcion("CHEQUE");
		    	listaCatFormaPago=iCatalogoFormaPagoDAO.findByExample(catFormaPago);
		    	if(listaCatFormaPago != null && listaCatFormaPago.size()>0)
		    	{
		    		// Only the first catalog entry described as "CHEQUE" is used, unlike the
		    		// credit report, which walks every match.
		    		formaPago=listaCatFormaPago.get(0).getIdCatFormaPago();
		    		// The oficio is the highest stored one, which after the credit report is the
		    		// one that run wrote.
		    		getNumOficio=iDepositoDelegacionDAO.consultaMaxOficio();
		    		caEstatusDoc.setDescripcion("EN ESPERA DE EMISION");
					listaCatEstatusDoc = iCatalogoEstatusDocumentosDAO.findByExample(caEstatusDoc);
					if(listaCatEstatusDoc != null && listaCatEstatusDoc.size()>0)
					{
						idEstatusDocumento = listaCatEstatusDoc.get(0).getIdCatEstatusDoc();
					    // The delegation argument is 0 here, unlike guardaMontos, which passes a
					    // specific delegation.
					    listaDocumento = iDocumentoDAO.buscarDocumentos(0, 0, 0, 0, 0, 0,null, null,0, idEstatusDocumento,0);
					    if(listaDocumento != null && listaDocumento.size()>0)
					    {
					    	for(int n=0; n<listaDocumento.size(); n++ )
							{
					    		for(int j=0; j <listaDevoluciones.size(); j++)
								{
					    			// A refund counts only when its document has the waiting
					    			// status and this pass's payment form. Each plaza of the refund's
					    			// holder adds a full pass over the latest oficio's deposits, so
					    			// amounts repeat per document, plaza and matching pagaduria.
					    			if(listaDevoluciones.get(j).getDocumento().getIdDocumento().equals(listaDocumento.get(n).getIdDocumento())
					    					&& listaDocumento.get(n).getCatFormaPago().getIdCatFormaPago().equals(formaPago))
									{
					    				Integer numRenrivan=listaDevoluciones.get(j).getNumRenrivan();
					    				plaza.setDerechohabiente(derechohabiente);
					    				// Plazas are looked up by the refund's numRenrivan alone;
					    				// an empty result aborts the report with 103.
					    				listaPlaza = beanConsultarAVServiceImpl.consultarPlazasList(numRenrivan, null, null, null, null, null, null);
					    				if(listaPlaza != null && listaPlaza.size()>0)
					    				{
					    					for(int i=0; i<listaPlaza.size(); i++)
											{
												idRamoPagaduria = listaPlaza.get(i).getCatPagaduria().getId().getIdCatPagaduria();
												idCatRamo = listaPlaza.get(i).getCatPagaduria().getCatRamo().getIdCatRamo();
													
												// The pagadurias come back untyped and are cast to a
												// raw List; each element is used for its delegation
												// id.
												listaPagaduria = (List) beanConsultarAVServiceImpl.consultarRamoPagaduria(0, idRamoPagaduria, idCatRamo);
												// The deposits are read again for every plaza, so
												// the database is queried once per plaza per
												// matching refund.
												listaMontoDelegacion=iDepositoDelegacionDAO.consultaDepositosOficio(getNumOficio);
												if(listaMontoDelegacion != null && listaMontoDelegacion.size()>0 && listaPagaduria!=null && listaPagaduria.size()>0)
												{
													for(int k=0; k < listaMontoDelegacion.size(); k++)
													{
														for(int l=0; l<listaPagaduria.size(); l++)
														{
															// With two plazas, each having one pagaduria in
															// delegation 4 whose deposit is 300, a single refund
															// adds 600 to montoCheque.
															if(listaPagaduria.get(l).getCatDelegacion().getId().getIdCatDelegacion().equals(listaMontoDelegacion.get(k).getCatDelegacion().getId().getIdCatDelegacion()))
															{
																montoCheque = montoCheque + listaMontoDelegacion.get(k).getMonto();
															}
														}
													}
												}
												else
												{
													Log.info("La lista de Monto Delegaciones o Pagadurías viene vacia");
													// A plaza whose deposits or pagadurias come back
													// empty stops the whole report, not just this plaza.
													throw ExceptionFactory.getInstance().createException(103);
												}
												
												
											}
					    				}
					    				else
					    				{
					    					Log.info("La lista de Plaza viene vacia");
											throw ExceptionFactory.getInstance().createException(103);
					    				}
									}
								}
							}
					    }
					    else
					    {
					    	Log.info("La lista de Documentos viene vacia");
					    	throw ExceptionFactory.getInstance().createException(103);
					    }
					}
					else
					{
						Log.info("La lista de Estatus de documentos viene vacia");
						throw ExceptionFactory.getInstance().createException(103);
					}
		    	}
		    	else
		    	{
		    		Log.info("La lista Cat Forma Pago viene vacia");
					throw ExceptionFactory.getInstance().createException(103);
		    	}
		    }
		    else
		    {
		    	Log.info("La lista de Devoluciones viene vacia");
		    	throw ExceptionFactory.getInstance().createException(103);
		    }
		    
		    
		    if(listaDevoluciones != null && listaDevoluciones.size()>0)
		    {
		    	// Second pass for transfers, using the first catalog entry described as
		    	// "TRANSFERENCIA ELECTRONICA" and adding into montoTranferencia.
		    	catFormaPago.setDescripcion("TRANSFERENCIA ELECTRONICA");
		    	listaCatFormaPago = iCatalogoFormaPagoDAO.findByExample(catFormaPago);
		    	if(listaCatFormaPago != null && listaCatFormaPago.size()>0)
		    	{
		    		formaPago = listaCatFormaPago.get(0).getIdCatFormaPago();
	    			getNumOficio = iDepositoDelegacionDAO.consultaMaxOficio();
	    			
					// The status example still holds "EN ESPERA DE EMISION" from the cheque pass,
					// so the same waiting status is found again.
					listaCatEstatusDoc = iCatalogoEstatusDocumentosDAO.findByExample(caEstatusDoc);
					if(listaCatEstatusDoc != null && listaCatEstatusDoc.size()>0)
					{
						idEstatusDocumento = listaCatEstatusDoc.get(0).getIdCatEstatusDoc();
					    listaDocumento = iDocumentoDAO.buscarDocumentos(0, 0, 0, 0, 0, 0,null, null,0, idEstatusDocumento,0);
					    if(listaDocumento != null && listaDocumento.size()>0)
					    {
					        // Refunds are the outer loop here and documents the inner one; the
					        // matches, and so the sum, are the same as in the cheque pass.
					        for(int j=0; j <listaDevoluciones.size(); j++)
							{
					    		for(int n=0; n<listaDocumento.size(); n++ )
								{
					        		if(listaDevoluciones.get(j).getDocumento().getIdDocumento().equals(listaDocumento.get(n).getIdDocumento())
					        				&& listaDocumento.get(n).getCatFormaPago().getIdCatFormaPago().equals(formaPago))
									{
					        			Integer numRenrivan=listaDevoluciones.get(j).getNumRenrivan();
					        			listaPlaza = beanConsultarAVServiceImpl.consultarPlazasList(numRenrivan, null, null, null, null, null, null);
					        			if(listaPlaza!=null && listaPlaza.size()>0)
					        			{
					        				for(int i=0; i<listaPlaza.size(); i++)
											{
						        				idRamoPagaduria = listaPlaza.get(i).getCatPagaduria().getId().getIdCatPagaduria();
						        				idCatRamo = listaPlaza.get(i).getCatPagaduria().getCatRamo().getIdCatRamo();
						        					
						        				listaPagaduria = (List) beanConsultarAVServiceImpl.consultarRamoPagaduria(0, idRamoPagaduria, idCatRamo);
						        				listaMontoDelegacion = iDepositoDelegacionDAO.consultaDepositosOficio(getNumOficio);
						        				if(listaMontoDelegacion != null && listaMontoDelegacion.size()>0 && listaPagaduria!=null && listaPagaduria.size()>0)
						        				{
						        					for(int k=0; k < listaMontoDelegacion.size(); k++)
													{
														for(int l=0; l<listaPagaduria.size(); l++)
														{
															if(listaPagaduria.get(l).getCatDelegacion().getId().getIdCatDelegacion().equals(listaMontoDelegacion.get(k).getCatDelegacion().getId().getIdCatDelegacion()))
															{
																montoTranferencia = montoTranferencia + listaMontoDelegacion.get(k).getMonto();
															}
														}
													}
						        				}
						        				else
						        				{
						        					Log.info("La lista de Monto Delegacion o Pagaduria viene vacia");
													throw ExceptionFactory.getInstance().createException(103);
						        				}
											}
					        			}
					        			else
						        		{
						        			Log.info("La lista de Plaza viene vacia");
											throw ExceptionFactory.getInstance().createException(103);
						        		}
									}
								}
							}
					    }
					    else
					    {
					    	Log.info("La lista de Documentos viene vacia");
							throw ExceptionFactory.getInstance().createException(103);
					    }
					}
					else
					{
						Log.info("La lista de Cat Estatus Documentos viene vacia");
						throw ExceptionFactory.getInstance().createException(103);
					}
		    	}
		    	else
		    	{
		    		Log.info("La lista de Cat Forma Pago viene vacia");
		    		throw ExceptionFactory.getInstance().createException(103);
		    	}
		    }
		    else
		    {
		    	Log.info("La lista de Devoluciones viene vacia");
		    	throw ExceptionFactory.getInstance().createException(103);
		    }
		    
		    // The deposit list sent to the report is whichever list was read last in the loops
		    // above; if no refund matched either form, it is still null.
		    filtroVO.setListaDepositoDeleg((ArrayList<DepositoDeleg>) listaMontoDelegacion);  
		    filtroVO.setDescripcionDispercion(descripcionDevoluciones);
	        filtroVO.setFechaDeposito(dateActual);
	        filtroVO.setFechaOficio(dateActual);
	        filtroVO.setImporteCheque(montoCheque);
	        filtroVO.setImporteBncaria(montoTranferencia);
		}
		// The ReporteVO returned is built from this method's FiltroVO; the credit report produced
		// above is not part of it.
		return beanReportingServiceBeanService.consultaReporte(filtroVO);
	}
	
	
	
	/**
	 * Returns the full delegation catalog, treating an empty catalog as error 103.
	 */
	public List<CatDelegacion> obtenerDelegacion(){
		List<CatDelegacion> listaDelegacion = iCatalogoDelegacionesDAO.findAllCatDelegacion();
		if(!listaDelegacion.isEmpty()){
			return listaDelegacion;
		}else {
        	Log.info("La lista de Delegacion viene vacia");
			throw ExceptionFactory.getInstance().createException(103);
        }
	}
	
}
