/*
 * Spring service that picks loans to hand to external collection firms, builds a batch report for
 * them and records the hand-off. consultarCandidatosDE returns the candidate loans.
 * generarExpedienteDE fills the caller's filter and asks the reporting service for the report;
 * once it has the report it calls subirExpedienteDE. That method changes each loan's first
 * alternate status and stores a dated link between the loan and the firm. fechalimite is a
 * separate check that says whether a date lies more than 15 days in the past. The DAOs and
 * services are injected by bean name, and the setters can replace them.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoDespachoExternoDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoOficinasDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICitatorioDAO;
import net.evdator.application.integration.dao.ICreditoDespachoExternoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CatDespExterno;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CredDespachoExt;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.DespachosExternosService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DespachosExternosServiceImpl implements DespachosExternosService{
	
	@Autowired
	@Qualifier("iCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO iCreditoOtorgadoDAO;
	@Autowired
	@Qualifier("iEstatusAlternoPrestamoDAO")
	private IEstatusAlternoPrestamoDAO iEstatusAlternoPrestamoDAO; 
	@Autowired
	@Qualifier("iCatalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO iCatalogoEstatusPrestamoDAO;
	@Autowired
	@Qualifier("iCitatorioDAO")
	private ICitatorioDAO iCitatorioDAO;
	@Autowired
	@Qualifier("iCatalogoDespachoExternoDAO")
	private ICatalogoDespachoExternoDAO iCatalogoDespachoExternoDAO;
	@Autowired
	@Qualifier("iCreditoDespachoExternoDAO")
	private ICreditoDespachoExternoDAO iCreditoDespachoExternoDAO;
	@Autowired
	@Qualifier("iEstatusPrestamoDAO")
	private IEstatusPrestamoDAO iEstatusPrestamoDAO;
	@Autowired
	@Qualifier("iDelegacionDAO")
	private ICatalogoDelegacionesDAO delegacionDAO;
	@Autowired
	@Qualifier("iCatalogoOficinasDAO")
	private ICatalogoOficinasDAO catalogoOficinasDAO;
	@Autowired
	@Qualifier("iCatUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO catUnidadAdministrativaDAO;
	@Autowired
	@Qualifier("iCreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;
	@Autowired
	@Qualifier("iDerechohabienteDAO")
	private IDerechohabienteDAO derechohabienteDAO;
	@Autowired
	@Qualifier("iSaldosDAO")
	private ISaldosDAO saldosDAO;
	@Autowired
	@Qualifier("iConsultarAVService")
	private ConsultarAVService consultarAVService;
	@Autowired
	@Qualifier("beanReportingServiceBeanService")
	private ReportingServiceBeanService beanReportingServiceBeanService;
	
	/**
	 * These setters carry no injection annotation, so they only change a dependency when something
	 * calls them; the field injection above fills the same fields otherwise.
	 */
	public void setIEstatusPrestamoDAO(IEstatusPrestamoDAO estatusPrestamoDAO) {
		iEstatusPrestamoDAO = estatusPrestamoDAO;
	}
	
	public void setBeanReportingServiceBeanService(ReportingServiceBeanService beanReportingServiceBeanService) {
		this.beanReportingServiceBeanService = beanReportingServiceBeanService;
	}
	
	public void setICreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		iCreditoOtorgadoDAO = creditoOtorgadoDAO;
	}
	
	public void setICreditoDespachoExternoDAO(ICreditoDespachoExternoDAO creditoDespachoExternoDAO) {
		iCreditoDespachoExternoDAO = creditoDespachoExternoDAO;
	}
	
	public void setIEstatusAlternoPrestamoDAO(IEstatusAlternoPrestamoDAO estatusAlternoPrestamoDAO) {
		iEstatusAlternoPrestamoDAO = estatusAlternoPrestamoDAO;
	}
	
	public void setICatalogoEstatusPrestamoDAO(ICatalogoEstatusPrestamoDAO catalogoEstatusPrestamoDAO) {
		iCatalogoEstatusPrestamoDAO = catalogoEstatusPrestamoDAO;
	}
	
	public void setICitatorioDAO(ICitatorioDAO citatorioDAO) {
		iCitatorioDAO = citatorioDAO;
	}

	public void setICatalogoDespachoExternoDAO(ICatalogoDespachoExternoDAO catalogoDespachoExternoDAO) {
		iCatalogoDespachoExternoDAO = catalogoDespachoExternoDAO;
	}

	/**
	 * Asks the loan DAO for loans filtered by two id lists and returns whatever list the DAO gives
	 * back. Any exception from the query is rethrown as error 2099, so callers never see the raw
	 * persistence error.
	 */
	public List<CreditoOtorgado> consultarCandidatosDE() {
		List<EstatusAltCred> listaEstatusAltCred2=null; 
		List<CreditoOtorgado> credits=new ArrayList<CreditoOtorgado>();
		List<Integer> estatus = new ArrayList<Integer>();
		List<Integer> estatusAlt = new ArrayList<Integer>();

		// Main status ids go in one list and alternate status ids in the other; the DAO call takes
		// the alternate list as its first argument, so keep that argument order.
		estatus.add(3); //id_cat_estatus_pres
		estatus.add(5); //id_cat_estatus_pres
		estatus.add(8);	  //id_cat_estatus_pres
		estatusAlt.add(41);
		estatusAlt.add(61);
		try {
			
			credits = iCreditoOtorgadoDAO.consultaCreditosConEstatusById(estatusAlt, estatus);
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(
					2099,
					e);
		}

		return credits;
	}
	
	/**
	 * For each loan, its first alternate status record is switched to the "CREDITO VIGENTE"
	 * catalog entry, then a dated link to the firm is stored. The result is the outcome of the
	 * last status update only. It is false for a null or empty list. Exceptions are printed and
	 * rethrown as error 2102; loans handled before a failure keep their changes.
	 */
	public boolean subirExpedienteDE(List<CreditoOtorgado> Prestamos, String despachoExterno, ClientInfoVO clientInfo) {
		
		// Each loop iteration overwrites this flag, so with three loans only the third update
		// decides the result.
		boolean bandera=false;	
		try {	
			List<EstatusAltCred> listaEstatusAltCred = new ArrayList<EstatusAltCred>();
			List<CatEstatusPres> listaCatEstatusPres=null;
			EstatusAltCred estatusAltCred=null;
			// One timestamp is taken before the loop, so every firm link stored in the same call
			// carries the same date.
			Date fecha=new Date();
			CatEstatusPres catEstatusPres=new  CatEstatusPres();
			// A single link object is reused for every loan; its fields are reset on each pass
			// before merging.
			CredDespachoExt catDespExterno = new CredDespachoExt();
			CatDespExterno catDespExterno1 = new CatDespExterno();	
		
			
			catEstatusPres.setDescripcionEstatus("CREDITO VIGENTE");
			System.out.println(" entro al metodo subirExpediente");
			// The catalog is searched by description, and the first match supplies the new status.
			// If nothing matches, get(0) throws and the whole call fails as error 2102 before any
			// loan is touched.
			listaCatEstatusPres= iCatalogoEstatusPrestamoDAO.findByExample(catEstatusPres);
			System.out.println("id_cat_estatus_pres: "+listaCatEstatusPres.get(0).getIdCatEstatusPres());
			
			if(Prestamos !=null){
				if(Prestamos.size()>0){
					for(int i=0 ; i < Prestamos.size();i++){	
						estatusAltCred = new EstatusAltCred();
						estatusAltCred.setCreditoOtorgado(Prestamos.get(i));
						// The example holds only the loan, so all alternate status records of that
						// loan match and the first one returned is changed. A loan with no such
						// record makes get(0) throw, which stops the loop at that loan.
						listaEstatusAltCred = iEstatusAlternoPrestamoDAO.findByExample(estatusAltCred);		
						System.out.println("estatus alt cred: "+listaEstatusAltCred.get(0).getIdEstatusAltCred());
						estatusAltCred= new EstatusAltCred();
						
						estatusAltCred = listaEstatusAltCred.get(0);
					
						System.out.println(" "+estatusAltCred.getCatEstatusPres().getIdCatEstatusPres());
						System.out.println(" "+estatusAltCred.getCreditoOtorgado().getIdCreditoOtorgado());
						System.out.println(" "+estatusAltCred.getFechaEstatus());
						System.out.println(" "+estatusAltCred.getIdEstatusAltCred());
						
						System.out.println(" despues---");
						
						// Only the catalog reference is replaced; the record keeps its id, loan
						// and date, so the update rewrites the existing row instead of adding one.
						estatusAltCred.setCatEstatusPres(listaCatEstatusPres.get(0));
						
						System.out.println(" "+estatusAltCred.getCatEstatusPres().getIdCatEstatusPres());
						System.out.println(" "+estatusAltCred.getCreditoOtorgado().getIdCreditoOtorgado());
						System.out.println(" "+estatusAltCred.getFechaEstatus());
						System.out.println(" "+estatusAltCred.getIdEstatusAltCred());
						
						bandera=iEstatusAlternoPrestamoDAO.updateEstatusAltCred(estatusAltCred);						
								
						// The firm is looked up by its business name on every pass, and the first
						// match is linked. An unknown name makes get(0) throw, and a result that
						// is not a CatDespExterno fails the cast.
						catDespExterno1.setRazonSocialDespacho(despachoExterno);
						
						Object object=catDespExterno1;
						
						List<Object> listObj= iCatalogoDespachoExternoDAO.findByExample(object);
						CatDespExterno cde1 = (CatDespExterno) listObj.get(0);	
						
						catDespExterno.setCatDespExterno(cde1);
						
						catDespExterno.setCreditoOtorgado(Prestamos.get(i));
						catDespExterno.setFecha(fecha);						
						// Clearing the id before each merge makes every loan produce its own link
						// row, instead of the second loan's merge targeting the row created for
						// the first.
						catDespExterno.setIdCredDespachoExt(null);
						CredDespachoExt cde = (CredDespachoExt) iCreditoDespachoExternoDAO.merge(catDespExterno);					
					}
				}			
			}		
			
			
		} catch (Exception e) {
		// The error is printed and wrapped here. Work already saved for earlier loans is not
		// undone by this method.
		System.out.println(">>>>>>Error subirExpedienteDE: ---->"+e);
			throw ExceptionFactory.getInstance().createException(
					2102, e);
		}
		System.out.print("\t bandera> "+bandera);
		return bandera;
	}

	/**
	 * Sets the loans, firm and fixed report name on the caller's filter, which stays changed after
	 * the call. The upload runs only after the report is obtained. Its boolean result is ignored.
	 * Report and upload failures are rethrown as error 2102.
	 */
	public ReporteVO generarExpedienteDE(List<CreditoOtorgado> Prestamos, String despachoExterno, FiltroVO filtro , ClientInfoVO clientInfo) {
		ReporteVO reporteVO = null;
		
		// These setters run before the try block, so a null filter throws a plain
		// NullPointerException rather than error 2102.
		filtro.setListCreditoOtorgadoVO(Prestamos);
		filtro.setDespachoExterno(despachoExterno);
		filtro.setReportName("ArchivoEnvioLotePrestamosSaldoInsolutoReport");
		
		try {
			// The report name is read back from the filter set just above, so both the name and
			// the filter contents reach the reporting service together.
			reporteVO = beanReportingServiceBeanService.consultaReporte(filtro.getReportName(), filtro);
			System.out.println("reporteVO");
			System.out.println(reporteVO.getNombre());
			if(reporteVO != null){
				subirExpedienteDE(Prestamos, despachoExterno , clientInfo);
			}
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(
					2102, e);
		}
		return reporteVO;
	}
	
	/**
	 * Returns true only when the current time is more than 15 days after the given date, counted
	 * in milliseconds (15 × 24 × 60 × 60 × 1000 = 1,296,000,000). For example, a date 16 days ago
	 * gives true, while a date exactly 15 days ago or any future date gives false. A null date
	 * throws a NullPointerException.
	 */
	public boolean fechalimite (Date fecha){
		boolean bandera=false;
		Date fechaactual= new Date();
		
		// The long literal 15L makes the multiplication run in long arithmetic, and subtracting
		// the epoch milliseconds gives the elapsed time. A negative difference means the date is
		// in the future.
		if(fechaactual.getTime() - fecha.getTime() > 15L * 24 * 60 * 60 * 1000){
			/*La fecha actual supera a la fecha dada en mas de 15 dias*/
			bandera=true;
		}
		return bandera;
	}

	public void setDelegacionDAO(ICatalogoDelegacionesDAO delegacionDAO) {
		this.delegacionDAO = delegacionDAO;
	}
}
