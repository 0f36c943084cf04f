/*
 * Reconciles one payroll period, identified by ramo, pagaduria, quincena and anio, against the
 * bank deposits the treasury service reports for it. conciliar gathers three inputs: deposits
 * keyed by RFC, payroll detail rows and the control totals. It rejects the run if any input is
 * missing, then computes a difference per holder and one overall difference. The per-holder pass
 * changes the deposit list in place, and that same list feeds the overall total and both report
 * requests. Success returns an empty string; missing data and report failures surface as
 * exceptions built by ExceptionFactory.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICifrasCtrlNomDAO;
import net.evdator.application.integration.dao.IConcNomEntTestDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.service.ConciliacionesTesoreriaService;
import net.evdator.application.service.FiltroConciliacionNominaVSEnterosBEService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.ConciliacionNomEntVO;
import net.evdator.application.vo.ConciliacionWS;
import net.evdator.application.vo.FiltroVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class FiltroConciliacionNominaVSEnterosBEServiceImpl implements FiltroConciliacionNominaVSEnterosBEService
{
		
	@Autowired
	@Qualifier("cifrasCtrlNomDAO")
	private ICifrasCtrlNomDAO cifrasCtrlNomDAO;
	
	@Autowired
	@Qualifier("concNomEntTestDAO")
	private IConcNomEntTestDAO concNomEntTestDAO;
	
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nominaDetalleDAO;
	
	/**
	 * Source of the deposit records; like derechohabienteDAO below, it has no setter here, so it
	 * is only filled by field injection.
	 */
	@Autowired
	@Qualifier("conciliacionesTesoreriaService")
	private ConciliacionesTesoreriaService conciliacionesTesoreriaService;
	
	@Autowired
	@Qualifier("cDerechohabienteDAO")
	private IDerechohabienteDAO derechohabienteDAO;
	
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;
	

	public void setReportingService(ReportingServiceBeanService reportingService) {
		this.reportingService = reportingService;
	}

	public void setNominaDetalleDAO(INominaDetalleDAO nominaDetalleDAO) {
		this.nominaDetalleDAO = nominaDetalleDAO;
	}

	public void setConcNomEntTestDAO(IConcNomEntTestDAO concNomEntTestDAO) {
		this.concNomEntTestDAO = concNomEntTestDAO;
	}

	public void setCifrasCtrlNomDAO(ICifrasCtrlNomDAO cifrasCtrlNomDAO) {
		this.cifrasCtrlNomDAO = cifrasCtrlNomDAO;
	}

	@Override
	public String conciliar(Integer ramo, String pagaduria, Integer quincena,
			Integer anio)
	{
		
		/**
		 * Obtener información de los Enteros Bancarios.
		 */
		List<ConciliacionNomEntVO> listaEnt = getEnteros(ramo, pagaduria, quincena, anio);
		
		/**
		 * Obtener información de la Nómina Detalle.
		 */
		List<NominaDetalle> listaDetalleNom = getNominaDet(ramo, pagaduria, quincena, anio);
		
		/**
		 * Obtener información de la Nómina Cifras de Control.
		 */
		CifrasCtrlNom cifras = null;
		cifras = getNominaCif(ramo, pagaduria, quincena, anio);
		
		// Exception 3006 is raised when there are no control totals or either list is empty,
		// before any reconciliation or report runs.
		if(cifras == null || listaEnt.isEmpty() || listaDetalleNom.isEmpty())
		{
			throw ExceptionFactory.getInstance().createException(3006);
		}
		/**
		 * Conciliación Específica
		 */
		List<ConciliacionNomEntVO> conciliacionAcr = conciliarAcreditado(listaDetalleNom, listaEnt);
		
		/**
		 * Conciliación General
		 */
		ConciliacionNomEntVO conciliacionGral = conciliarGeneral(cifras, listaEnt);
		
		/**
		 * Invocar al Servicio de Reportes.
		 */
		boolean procesado = procesarConciliacion(ramo, pagaduria, quincena, anio,conciliacionAcr,conciliacionGral);
		
		// procesado is false only when a report request threw, and that becomes exception 3002.
		if(procesado)
			return "";
		else
			throw ExceptionFactory.getInstance().createException(3002);
	}

	/**
	 * What the treasury received for each holder of the pagaduria in the quincena, under the
	 * holder's RFC, which the payroll lines carry.
	 */
	public List<ConciliacionNomEntVO> getEnteros(Integer ramo,
			String pagaduria, Integer quincena, Integer anio) {
		
		List<ConciliacionNomEntVO> enteros = new ArrayList<ConciliacionNomEntVO>();
		for (ConciliacionWS pago : conciliacionesTesoreriaService.getConciliacionAcreditado(new CatPagaduriaId(pagaduria, ramo), quincena, anio)) {
			ConciliacionNomEntVO entero = new ConciliacionNomEntVO();
			// Each treasury record's numRenrivan is looked up as a Derechohabiente id to get the
			// RFC that later joins the deposit to payroll rows.
			entero.setRfc(((Derechohabiente) derechohabienteDAO.findById(pago.getNumRenrivan())).getRfc());
			entero.setMonto(pago.getMonto());
			enteros.add(entero);
		}
		return enteros;
	}

	public List<NominaDetalle> getNominaDet(Integer ramo, String pagaduria,
			Integer quincena, Integer anio) {
		
		// An empty result makes conciliar raise 3006.
		return nominaDetalleDAO.findByRamPagAnQui(ramo, pagaduria, quincena, anio);
	}

	public CifrasCtrlNom getNominaCif(Integer ramo, String pagaduria,
			Integer quincena, Integer anio) {
		
		// A null result makes conciliar raise 3006.
		return cifrasCtrlNomDAO.findByRamPagQuiAn(ramo, pagaduria, quincena, anio);
	}

	/**
	 * Deposits are matched to payroll rows by RFC. The list returned is the same listEnt instance,
	 * with each matched entry's conciliacion set in place; a payroll holder without deposit is
	 * added to it with monto 0.
	 */
	public List<ConciliacionNomEntVO> conciliarAcreditado(
			List<NominaDetalle> listNom, List<ConciliacionNomEntVO> listEnt) {
		ConciliacionNomEntVO con;
		NominaDetalle nom;
		// Keyed by RFC; when two deposits share an RFC, the later one replaces the earlier in the
		// map and its monto is the one compared.
		Map<String, ConciliacionNomEntVO> concMap = new HashMap<String, ConciliacionNomEntVO>();
		for (Iterator<ConciliacionNomEntVO> iterator = listEnt.iterator(); iterator.hasNext();) {
			con = iterator.next();
			concMap.put(con.getRfc(), con);
			
		}
		for (Iterator<NominaDetalle> iterator1 = listNom.iterator(); iterator1
				.hasNext();) {
			nom = iterator1.next();
			// A payroll holder with no deposit gets a new entry with monto 0, added to both the
			// list and the map, so later rows with the same RFC reuse it.
			if (concMap.get(nom.getRfc()) == null) {
				con = new ConciliacionNomEntVO();
				con.setRfc(nom.getRfc());
				con.setMonto(0D);
				listEnt.add(con);
				concMap.put(con.getRfc(), con);
			}
			// Deposit minus payroll discount: a monto of 1500 against a descPersonal of 1200 gives
			// 300, and a holder with no deposit and a descPersonal of 800 gives -800. With several
			// payroll rows for one RFC, each row overwrites the previous value, so the last row's
			// difference is kept rather than a sum.
			double dif = concMap.get(nom.getRfc()).getMonto() - nom.getDescPersonal();
			int indice = listEnt.indexOf(concMap.get(nom.getRfc()));
			listEnt.get(indice).setConciliacion(dif);
			
		}
		
		return listEnt;
	}

	/**
	 * Called after conciliarAcreditado with the same list, so it also sums the monto-0 entries
	 * added for holders without deposit, which leave the total unchanged. The sign is control
	 * minus deposits, the reverse of the per-holder figure: a descuentoCreditoPersonal of 10000
	 * against deposits summing to 9200 gives 800.
	 */
	public ConciliacionNomEntVO conciliarGeneral(CifrasCtrlNom cifras,
			List<ConciliacionNomEntVO> ent) 
	{
		double suma=0;
		ConciliacionNomEntVO concGral = new ConciliacionNomEntVO();
		
		for (Iterator<ConciliacionNomEntVO> iterator = ent.iterator(); iterator
				.hasNext();) {
			ConciliacionNomEntVO conc = iterator.next();
			suma+=conc.getMonto();
			
		}
		
		// ramo and pagaduria come from the control record's catalog, not from the caller's
		// arguments.
		concGral.setRamo(cifras.getCatPagaduria().getCatRamo().getIdCatRamo());
		concGral.setPagaduria(cifras.getCatPagaduria().getId().getIdCatPagaduria());	
		concGral.setQuincena(cifras.getQuincena());
		concGral.setAnio(cifras.getAnio());
		concGral.setConciliacion(cifras.getDescuentoCreditoPersonal()-suma);
		return concGral;
	}
	
	/**
	 * Builds two report filters with the same period and per-holder list, and only the second also
	 * carries the general result. Both are sent to consultaReporte in turn, and an exception from
	 * either call yields false. If the second call fails, the first request has already been made.
	 */
	public boolean procesarConciliacion(Integer ramo, String pagaduria,
			Integer quincena, Integer anio, List<ConciliacionNomEntVO> ConcNomEnt, ConciliacionNomEntVO concGral) 
	{
		FiltroVO datosFiltro = new FiltroVO();
		FiltroVO datosFiltro2 = new FiltroVO();
		datosFiltro.setAnio(anio);
		// pagaduria must parse as an integer; a NumberFormatException here is thrown before the
		// try, so it reaches the caller instead of becoming false.
		datosFiltro.setPagaduria(Integer.parseInt(pagaduria));
		datosFiltro.setRamo(ramo);
		datosFiltro.setQuincena(quincena); 
		datosFiltro.setListaConciliacionNomEntVO(ConcNomEnt);
		datosFiltro2.setAnio(anio);
		datosFiltro2.setPagaduria(Integer.parseInt(pagaduria));
		datosFiltro2.setRamo(ramo);
		datosFiltro2.setQuincena(quincena);
		datosFiltro2.setListaConciliacionNomEntVO(ConcNomEnt);
		datosFiltro2.setConciliacionNomEntVO(concGral);
		try {
			reportingService.consultaReporte(datosFiltro);
			reportingService.consultaReporte(datosFiltro2);
			return true;
		} catch (Exception e) {
			return false;
		}		
	}
	

}
