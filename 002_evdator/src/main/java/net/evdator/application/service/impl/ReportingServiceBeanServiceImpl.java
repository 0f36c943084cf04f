/*
 * Turns a report key and a FiltroVO into ReporteVO results built by report classes, each of which
 * gets a JDBC connection (or a JavaBeans data source) and the filter. Each generating method first
 * asks init() for a connection from the injected generic DAO, and returns null when none is
 * available. The main consultaReporte first tries a prototype bean of the same name in a Spring
 * context found through beanRefContext.xml. If there is none, it falls back to a long
 * case-insensitive if-chain where the first matching key returns. Batch methods rewrite fields of
 * the shared FiltroVO before each report, so the order of those writes decides what each report
 * sees. Some reports that return a non-empty name also update the delegation dashboard through
 * TableroControlBEService, using the TableroControlVO kept in the Flex session.
 */
package net.evdator.application.service.impl;

import flex.messaging.FlexContext;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.evdator.application.report.AclaracionDePagosReport;
import net.evdator.application.report.AcreditadoTienePlazaPencionadoUnPrestamoVigenteReport;
import net.evdator.application.report.ActualizacionDeReservaDeGarantiaReport;
import net.evdator.application.report.AplicacionPagosReport;
import net.evdator.application.report.ArchivoConcentradoTransaccionesReport;
import net.evdator.application.report.ArchivoDeOrdenesDeDescuentoReport;
import net.evdator.application.report.ArchivoDispersionesBancariasReport;
import net.evdator.application.report.ArchivoDocumentosVigentesCanceladosReport;
import net.evdator.application.report.ArchivoEnvioLotePrestamosSaldoInsolutoReport;
import net.evdator.application.report.ArchivoPrestamosCanceladosReport;
import net.evdator.application.report.ArchivoPrestamosOtorgadosReport;
import net.evdator.application.report.CalendarioPagosReduccionInteresesMoratoriosReport;
import net.evdator.application.report.CancelacionPagoReservaGarantia;
import net.evdator.application.report.CarteraDeCreditosPorRamoReport;
import net.evdator.application.report.CarteraMorosaCreditosReport;
import net.evdator.application.report.CarterasRamoTipoPrestamoReport;
import net.evdator.application.report.CatIndMortalidadReport;
import net.evdator.application.report.CatIvaFronterizoReport;
import net.evdator.application.report.CatModalidadReport;
import net.evdator.application.report.CatModuloReport;
import net.evdator.application.report.CatMotCanDocReport;
import net.evdator.application.report.CatMotCanOdReport;
import net.evdator.application.report.CatMotCanPagoReport;
import net.evdator.application.report.CatMotCanPre;
import net.evdator.application.report.CatMotFacExtReport;
import net.evdator.application.report.CatMultipagaduria;
import net.evdator.application.report.CatMunDesastreReport;
import net.evdator.application.report.CatNombramientoReport;
import net.evdator.application.report.CatOficinasReport;
import net.evdator.application.report.CatOficioReport;
import net.evdator.application.report.CatSalariosMinReport;
import net.evdator.application.report.CatTipoDocReport;
import net.evdator.application.report.CatTipoEdoCtaReport;
import net.evdator.application.report.CatTipoIvaReport;
import net.evdator.application.report.CatTipoNominaReport;
import net.evdator.application.report.CatTipoODReport;
import net.evdator.application.report.CatTipoPagCajaReport;
import net.evdator.application.report.CatTipoPrestoReport;
import net.evdator.application.report.CatTipoRegOdReport;
import net.evdator.application.report.CatUnidadAdminReport;
import net.evdator.application.report.CatVariableReport;
import net.evdator.application.report.CatalogoActividad_Reporte;
import net.evdator.application.report.CatalogoAfectacionPresupuestalReporte;
import net.evdator.application.report.CatalogoBancoReporte;
import net.evdator.application.report.CatalogoCalPagoReporte;
import net.evdator.application.report.CatalogoCertificadorReporte;
import net.evdator.application.report.CatalogoCetesReporte;
import net.evdator.application.report.CatalogoDespachoExternoReport;
import net.evdator.application.report.CatalogoDiaFestivoReport;
import net.evdator.application.report.CatalogoDiferimientoReport;
import net.evdator.application.report.CatalogoDistribucionesReport;
import net.evdator.application.report.CatalogoEntidadFederativaReport;
import net.evdator.application.report.CatalogoErroresReport;
import net.evdator.application.report.CatalogoRamosCatorcenalesReport;
import net.evdator.application.report.CatalogoRamosPensionadoReport;
import net.evdator.application.report.CatalogoRechazosReport;
import net.evdator.application.report.CatalogoReduccionInteresReport;
import net.evdator.application.report.CatalogoReport;
import net.evdator.application.report.CatalogoResultadoAnalisisRiesgoReport;
import net.evdator.application.report.CateraInstitucionalIndicadoresBasicosGestionReport;
import net.evdator.application.report.CifrasControOrdenesDescuentoReport;
import net.evdator.application.report.CifrasControlAutorizadasDependenciaReport;
import net.evdator.application.report.CitatoriosEnviadosReport;
import net.evdator.application.report.CitatoriosTrabajadoresPensionadosReport;
import net.evdator.application.report.ComplementoDeFactura;
import net.evdator.application.report.ConcentradoNacionalAPRUANTPReport;
import net.evdator.application.report.ConstanciaCancelacionAdeudoConCargoReservaGarantiaReport;
import net.evdator.application.report.ConsultaDelHistoricoDeFacturasAcreditadoReport;
import net.evdator.application.report.ConsultaDelHistoricoDeFacturasPagaduriaReport;
import net.evdator.application.report.ContenidoEstatusRecepcionNominaReport;
import net.evdator.application.report.CreditosHipotecariosReport;
import net.evdator.application.report.CreditosVigentesReport;
import net.evdator.application.report.DetalladoDeOrdenesDeDescuentoRechazadas_Report;
import net.evdator.application.report.DetalleAcreditadoProductoDeConciliacionFacturaContraTesoreria;
import net.evdator.application.report.DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina;
import net.evdator.application.report.DetalleCifrasControlReport;
import net.evdator.application.report.DevolucionesPorDescuentosImprocedentesReport;
import net.evdator.application.report.DinamicosDeOrdenesDeDescuentoReport;
import net.evdator.application.report.DisponibilidadFondoPrestamosIndicadoresBasicosGestionReport;
import net.evdator.application.report.DocumentosCanceladosReport;
import net.evdator.application.report.EjercicioPresupuestalMesAMesReport;
import net.evdator.application.report.EjercicioPresupuestalPorImporteReport;
import net.evdator.application.report.EjercicioPresupuestalPorPrestamosReport;
import net.evdator.application.report.EnvioJuridicoReport;
import net.evdator.application.report.EstadoCuentaReport;
import net.evdator.application.report.EstadoCuentaSaldosReport;
import net.evdator.application.report.FacturaEmisionCreditosAdicionalesReport;
import net.evdator.application.report.GenerarAutomaticamenteFacturaPrestamosPersonalesReport;
import net.evdator.application.report.IReport;
import net.evdator.application.report.ImpresionDelTableroDeControlDeDependenciasReport;
import net.evdator.application.report.ImpresionDocumentosLote;
import net.evdator.application.report.ImpresionPreSolicitudReport;
import net.evdator.application.report.ImpresionTableroDeControlDelegaciones_Report;
import net.evdator.application.report.InconsistenciasReport;
import net.evdator.application.report.NoRegTenerDescAlgunaPlazaAcreditadoReport;
import net.evdator.application.report.NoRegularizadosNoTenerPlazaReport;
import net.evdator.application.report.NoRegularizadosOrdenDeDescuentoEnDiferimiento_Report;
import net.evdator.application.report.NoRegularizadosPorElAcreditadoTieneMasDeUnCreditoVigenteReport;
import net.evdator.application.report.NoRegularizadosPorEstarCanceladoReport;
import net.evdator.application.report.NoRegularizadosPorNoTenerInformacionActualizada_Report;
import net.evdator.application.report.NoRegularizadosPorSujetoADevolucionReport;
import net.evdator.application.report.NoRegularizadosSoloTienePlazaPencionadoReport;
import net.evdator.application.report.NoRegularizadosSusPagosSeHanRealizadoPuntualmente;
import net.evdator.application.report.NoRegularizadosporIncapacidaddePagoReport;
import net.evdator.application.report.OficioDeOrdendeDescuento;
import net.evdator.application.report.OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones;
import net.evdator.application.report.OficioQuincenaVencida;
import net.evdator.application.report.OficioSuperRenrivanReport;
import net.evdator.application.report.OrdenesDescuentoReport;
import net.evdator.application.report.OtorgamientoPorTipoPrestamoParaIndicadoresBasicosDeGestion;
import net.evdator.application.report.Prestamo_CreditoEstaSaldadoReport;
import net.evdator.application.report.PrestamosOtorgadosReport;
import net.evdator.application.report.PrestamosRegularizadosCorrectamenteEnLineaReport;
import net.evdator.application.report.RamosPagaduriasCatalogoDistribucionOD;
import net.evdator.application.report.RecepcionCifrasControlReport;
import net.evdator.application.report.RegistrosCancelacionesCargoReservaGarantiaClasificadoCausaReport;
import net.evdator.application.report.RegularizadosCreditosAdicionalesReport;
import net.evdator.application.report.RegularizadosDescuentoFOVISSTEReport;
import net.evdator.application.report.RegularizadosModulo1Report;
import net.evdator.application.report.RegularizadosModulo2Report;
import net.evdator.application.report.Report;
import net.evdator.application.report.ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina;
import net.evdator.application.report.ReporteAcreditadoReport;
import net.evdator.application.report.ReporteAnalisisRiesgoRPReport;
import net.evdator.application.report.ReporteAnalisisRiesgoRegionDelegacionReport;
import net.evdator.application.report.ReporteCIPRIMReport;
import net.evdator.application.report.ReporteCarteraCreditosPorRamoYTipoPrestamo_Report;
import net.evdator.application.report.ReporteCarteraVencidaPorAcreditadoReport;
import net.evdator.application.report.ReporteCarteraVigenteDeCreditos_Report;
import net.evdator.application.report.ReporteCarteraVigenteMorosaAcreditado;
import net.evdator.application.report.ReporteCatalogoFirmaRamo;
import net.evdator.application.report.ReporteCatalogoFormaPago;
import net.evdator.application.report.ReporteCatalogoFormaRegularizacion;
import net.evdator.application.report.ReporteCatalogoFormula;
import net.evdator.application.report.ReporteCatalogoFuncionarios;
import net.evdator.application.report.ReporteCatalogoGestorExterno;
import net.evdator.application.report.ReporteCatalogoGestorRenrivan;
import net.evdator.application.report.ReporteComparacionSueldoNominaYAV;
import net.evdator.application.report.ReporteComparativoMensual;
import net.evdator.application.report.ReporteConciliacionRamosManuales;
import net.evdator.application.report.ReporteConvenioIndividualPagareReduccion;
import net.evdator.application.report.ReporteCreditosDeCartera_Vencida_Vigente_Morosa_PorAnhoDeOtorgamiento_Report;
import net.evdator.application.report.ReporteDeCancelacionActualDeDocumentoDePrestamosOtorgadosEnPeriodosAnterioresReport;
import net.evdator.application.report.ReporteDeCancelacionReservaDeGarantiaFII_Report;
import net.evdator.application.report.ReporteDeDevolucionesPorAcreditado_Report2;
import net.evdator.application.report.ReporteDeLaProyeccionAnualDeRecursosParaDevolucionesPorDescuentosImprocedentes;
import net.evdator.application.report.ReporteDeLosRecursosComprometidosReport;
import net.evdator.application.report.ReporteDeProductividadParaProcesosEfectuadosEnLasDelegaciones;
import net.evdator.application.report.ReporteDeRelacionDeLasCarterasVigenteYVencidaDeLaCarteraTotal;
import net.evdator.application.report.ReporteDeTransferenciaDeRecursosParaOtorgamientoDePrestamosParaIndicadoresBasicosDeGestionReport;
import net.evdator.application.report.ReporteDocumentosEntregados_Report;
import net.evdator.application.report.ReporteEmisionTipoPrestamo;
import net.evdator.application.report.ReporteEstatusGestionesCobranzaAdministrativaPrestamos;
import net.evdator.application.report.ReporteEvaluacionMensual;
import net.evdator.application.report.ReporteFacturaReal_Report;
import net.evdator.application.report.ReporteGlobalConciliacionODVsNomina;
import net.evdator.application.report.ReporteGlobalCreditosSinDescuento;
import net.evdator.application.report.ReporteMovimientosBitacora;
import net.evdator.application.report.ReporteNominasHomologadas;
import net.evdator.application.report.ReportePagosCajaCancelados;
import net.evdator.application.report.ReportePagosCajaReport;
import net.evdator.application.report.ReportePrestamosEspecialesPorDerechoHabiente_Report;
import net.evdator.application.report.ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport;
import net.evdator.application.report.ReportePresupuestalNumeroCreditosReport;
import net.evdator.application.report.ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes;
import net.evdator.application.report.ReporteRamosAutomatizadosProblemasCargaNomina;
import net.evdator.application.report.ReporteReactivacionPrestamos;
import net.evdator.application.report.ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion;
import net.evdator.application.report.ReporteReservaGarantiaTipoPrestamoIndicadoresBasicosGestionReport;
import net.evdator.application.report.ReporteResumenComparativoOtorgamientoCredito;
import net.evdator.application.report.ReporteResumenDeDepositosContraEmisionDeCheques_Report;
import net.evdator.application.report.ReporteRetencionesPorIndemnizacionGlobalPensionesContraLoEnteradoTesoreria;
import net.evdator.application.report.ReporteSolicitudesRecibidasReport;
import net.evdator.application.report.ReporteTarjetasPower;
import net.evdator.application.report.Reporte_CAT_ESTATUS_DEV;
import net.evdator.application.report.Reporte_CAT_ESTATUS_DOC;
import net.evdator.application.report.Reporte_CAT_ESTATUS_NOM;
import net.evdator.application.report.Reporte_CAT_ESTATUS_OD;
import net.evdator.application.report.Reporte_CAT_ESTATUS_PRES;
import net.evdator.application.report.Reporte_CAT_EXCEPCION_DIF;
import net.evdator.application.report.Reporte_CAT_FIRMA_RENRIVAN;
import net.evdator.application.report.Reporte_CargaDeNomina;
import net.evdator.application.report.ResultadosDeNomina;
import net.evdator.application.report.ResumenDeLasCarterasReport;
import net.evdator.application.report.SeguimientoEjercicioPresupuestalReport;
import net.evdator.application.report.TestReport;
import net.evdator.application.report.ValorDelFondoDePrestamosPersonalesParaIndicadoresBasicosDeGestion;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.CapturaPresolicitudVO;
import net.evdator.application.vo.ConciliacionGlobalTesoreria;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.FiltrosCarterasVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;
import net.evdator.common.gdao.IGenericDAOSupport;
import net.evdator.common.util.Log;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.beans.factory.access.SingletonBeanFactoryLocator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ReportingServiceBeanServiceImpl implements
		ReportingServiceBeanService {

	
	/**
	 * Dashboard service bean named tableroControlService. It is called only after a report comes
	 * back with a non-empty name, or in a few carteras branches with a non-null result and path.
	 * Each call passes a TableroControlVO and a numeric code that differs by report: 1, 2 or 14 in
	 * this class.
	 */
	@Autowired
	@Qualifier ("tableroControlService")
	private TableroControlBEService tableroControlService;
	
	/**
	 * The only source of JDBC connections in this class; init() is its sole caller, and an
	 * exception from getConnection makes the public generating methods return null.
	 */
	@Autowired
	@Qualifier ("genericDAO")
	private IGenericDAOSupport genericDAO;
	
	/**
	 * Shared by every method that reads /config.properties. Each call loads the file again into
	 * this same object without clearing it, so keys from the latest load overwrite earlier ones
	 * and keys removed from the file stay set from earlier loads.
	 */
	Properties prop = new Properties();
	/**
	 * Holds the last reports.rutaReportPath read. Because it is a field, its value persists
	 * between calls and between the different methods that assign it. Properties.getProperty
	 * returns null when the key is absent, and that null is then copied into the VO path.
	 */
	String value = "";    
	
	/**
	 * Reassigned with a new classpath stream on every config load; the previous stream is simply
	 * replaced by the next one.
	 */
	InputStream is = null;
	
	/**
	 * Builds a VO that only carries the fixed name archivo.doc and the configured report path. No
	 * report is generated and no database connection is requested.
	 */
	@Override
	public ReporteVO consultaReporte(FiltroVO datosFiltro) {
		
		// A fresh VO per call, so the shared Properties fields are the only state carried between
		// requests here.
		ReporteVO reporteVO= new ReporteVO();
		
		// The fixed name is set before the config load, so the VO has a name even when reading the
		// path fails.
		reporteVO.setNombre("archivo.doc");
		
		// getResourceAsStream resolves /config.properties from the classpath root and returns null
		// when it is absent. Properties.load(null) then throws NullPointerException, which the
		// generic catch below logs by message.
		try {
			is = this.getClass().getResourceAsStream("/config.properties");
			prop.load(is);

			// Read from the shared Properties after loading, so a value left by an earlier
			// successful load is still returned if this file now lacks the key only when the load
			// itself succeeded.
			value = prop.getProperty("reports.rutaReportPath");
			
			// Reached only after a successful load; on any failure the VO goes back with its name
			// but without a path set by this method.
			reporteVO.setRuta(value);
			
		}catch(FileNotFoundException  ioe){
			Log.error("No se encontro el archivo de propiedades");
		} catch (Exception e) {
			Log.error(e.getMessage());
		}
		
		return reporteVO;
	}
	
	/**
	 * Dynamically look up a report bean by name in the Spring business layer context.
	 * 
	 * @param reportName
	 *            name of the report bean
	 */
	private IReport lookUpReport(String reportName, Connection connection, FiltroVO datosFiltro) {
				// Logged before the lookup, so every request leaves a trace of its key, including
				// keys that the if-chain in consultaReporte later serves.
				Log.info("\n--> Buscando el reporte: " + reportName); 
				
				// The classpath*: prefix gathers every beanRefContext.xml visible to the class
				// loader. SingletonBeanFactoryLocator keeps one locator per selector string, so
				// the definitions are parsed on the first call and the same locator is reused
				// afterwards.
				BeanFactoryLocator beanFactoryLocator = SingletonBeanFactoryLocator.getInstance( "classpath*:beanRefContext.xml" );
				// Selects the context registered under this id in those files. An id missing from
				// them makes the call throw, which consultaReporte catches and treats like an
				// unknown bean.
				BeanFactoryReference beanFactoryReference = beanFactoryLocator.useBeanFactory( "ejb.businesslayer.application.context" );
				// The factory behind the reference is shared by all requests, while each getBean
				// call below still builds its own report object.
				BeanFactory beanFactory = beanFactoryReference.getFactory();
				
				// isTypeMatch itself throws NoSuchBeanDefinitionException when no bean has this
				// name. The explicit throw covers a bean that exists but is not a Report, so both
				// cases reach the caller as the same exception type.
				if (!beanFactory.isTypeMatch(reportName, Report.class)) {
					throw new NoSuchBeanDefinitionException(reportName);
				}
				
				// Passing an argument array makes Spring use it as the constructor arguments, so
				// the bean must be defined as a prototype whose constructor accepts a Connection
				// and a FiltroVO. A new instance is then created for every request, bound to this
				// request's connection and filter.
				return (Report) beanFactory.getBean(reportName, new Object[] {connection, datosFiltro});
				
			}
	
	/**
	 * Main dispatcher. It returns the chosen generator's own ReporteVO, or null when no connection
	 * can be obtained or when the key matches neither a Spring bean nor any branch. Keys are
	 * compared with equalsIgnoreCase, so letter case may differ, but spelling, spaces and
	 * underscores must match the strings below exactly.
	 */
	@Override
	public ReporteVO consultaReporte(String reporte, FiltroVO datosFiltro) {
		
		ReporteVO reporteVO = new ReporteVO(); 
		// Holds the result in the branches that inspect it before returning, so the dashboard is
		// updated only when a file name came back.
		ReporteVO reporteAux = new ReporteVO();
		// Stays null when the Spring lookup throws, which is the signal that sends control to the
		// if-chain.
		IReport reportInstance = null;
		// The fixed name is the same placeholder the other methods use for their path-only VO.
		reporteVO.setNombre("archivo.doc");
		
		// Same config load as the single-argument consultaReporte. Failures are only logged and do
		// not stop report generation.
		try {
			is = this.getClass().getResourceAsStream("/config.properties");
			prop.load(is);

			value = prop.getProperty("reports.rutaReportPath");
			
			reporteVO.setRuta(value);
			
		}catch(FileNotFoundException  ioe){
			Log.error("No se encontro el archivo de propiedades");
		} catch (Exception e) {
			Log.error(e.getMessage());
		}
		
		// Obtained once and passed to whichever generator is chosen, the Spring bean included. A
		// null here ends the request with null before any lookup takes place.
		Connection connection;
		if((connection = init()) == null)
			return null;
		
		// Any exception from the lookup is logged under the same message and otherwise ignored: a
		// missing bean, a wrong type or a failed construction. A key absent from the Spring
		// context therefore still reaches the if-chain.
		try{
			reportInstance = 
					this.lookUpReport(reporte, connection, datosFiltro);
		} catch(Exception e){
			Log.error("No se encontro el reporte: " + reporte +" en la configuracion de spring.");
		}
		
		// A Spring bean with the requested name takes precedence over a branch below with the same
		// key. Defining such a bean changes which class serves that key without editing this
		// method.
		if(reportInstance != null){
			// The bean's result is returned as is, with no dashboard update, even for keys whose
			// branch below would update it.
			return reportInstance.generateReport();
		}
		
		// From here on, each branch compares the key and returns at once on a match, so only the
		// first matching branch in source order ever runs for a given key.
		if (reporte.equalsIgnoreCase("ReporteEvaluacionMensual")) {
			return new ReporteEvaluacionMensual(connection, datosFiltro).generateReport();
		}
		
		// The generators in this chain all take the same connection and filter, so any per-report
		// option must already be present in datosFiltro when the request arrives.
		if (reporte.equalsIgnoreCase("TestReport")) {
			return new TestReport(connection, datosFiltro).generateReport();
		}
		
		if (reporte.equalsIgnoreCase("CatIndMortalidadReport")) {
			return new CatIndMortalidadReport(connection, datosFiltro).generateReport();
		}
		
		if (reporte.equalsIgnoreCase("CatIvaFronterizoReport")) {
			return new CatIvaFronterizoReport(connection, datosFiltro).generateReport();
		}
		if (reporte.equalsIgnoreCase("CatModalidadReport")) {
			return new CatModalidadReport(connection, datosFiltro).generateReport();
		}
		if (reporte.equalsIgnoreCase("CatModuloReport")) {
			return new CatModuloReport(connection, datosFiltro).generateReport();
		}
		if (reporte.equalsIgnoreCase("CatMotCanOdReport")) {
			return new CatMotCanOdReport(connection, datosFiltro).generateReport();
		}
		if (reporte.equalsIgnoreCase("CatMotCanDocReport")) {
			return new CatMotCanDocReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatMotCanPagoReport")) {
			return new CatMotCanPagoReport(connection, datosFiltro).generateReport();
		}
	   // The key's case differs from the class name ReporteCatalogoFirmaRamo, which
	   // equalsIgnoreCase makes irrelevant.
	   if (reporte.equalsIgnoreCase("reporteCatalogoFirmaRamo")) {
			return new ReporteCatalogoFirmaRamo(connection, datosFiltro).generateReport();
		}
	   // Several keys here are short forms of their class names. For example, ReporteCatFormaPago
	   // selects ReporteCatalogoFormaPago and ReporteCatGestorExt selects
	   // ReporteCatalogoGestorExterno, so clients must send the string in the test, not the class
	   // name.
	   if (reporte.equalsIgnoreCase("ReporteCatFormaPago")) {
			return new ReporteCatalogoFormaPago(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteCatFormaReg")) {
			return new ReporteCatalogoFormaRegularizacion(connection, datosFiltro).generateReport();
		}
	   // The key CatalogoFormula has no Reporte prefix, while the class built is
	   // ReporteCatalogoFormula.
	   if (reporte.equalsIgnoreCase("CatalogoFormula")) {
			return new ReporteCatalogoFormula(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteCatFuncionarios")) {
			return new ReporteCatalogoFuncionarios(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteCatGestorExt")) {
			return new ReporteCatalogoGestorExterno(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteCatGestoresRenrivan")) {
			return new ReporteCatalogoGestorRenrivan(connection, datosFiltro).generateReport();
		}
	   // Unlike most branches, this result is inspected. A non-empty name triggers
	   // actualizarTableroDelegacion with the TableroControlVO stored in the Flex session and code
	   // 2, and the same VO is then returned. FlexContext.getFlexSession works from the thread
	   // serving the current Flex request, and the attribute is cast, so it must hold a
	   // TableroControlVO.
	   if (reporte.equalsIgnoreCase("CatalogoReport")) {
		   		reporteAux =  new CatalogoReport(connection, datosFiltro).generateReport();
				// getNombre must be non-null here. An empty name is taken as no output and leaves
				// the dashboard unchanged.
				if(!reporteAux.getNombre().isEmpty()){
					tableroControlService.actualizarTableroDelegacion(
							(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 2); 
				}
			return reporteAux;
		}
	   // The key ends in a lowercase report, which still matches CatSalariosMinReport-style
	   // requests because case is ignored.
	   if (reporte.equalsIgnoreCase("CatSalariosMinreport")) {
			return new CatSalariosMinReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoDocReport")) {
			return new CatTipoDocReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoPrestoReport")) {
			return new CatTipoPrestoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoEdoCtaReport")) {
			return new CatTipoEdoCtaReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoIvaReport")) {
			return new CatTipoIvaReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoNominaReport")) {
			return new CatTipoNominaReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoODReport")) {
			return new CatTipoODReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoPagCajaReport")) {
			return new CatTipoPagCajaReport(connection, datosFiltro).generateReport();
		}
	   	// The Catalogo keys from here down match their class names exactly, apart from case.
	   	if (reporte.equalsIgnoreCase("CatalogoDespachoExternoReport")) {
			return new CatalogoDespachoExternoReport(connection, datosFiltro).generateReport();
		}
	   	if (reporte.equalsIgnoreCase("CatalogoDiaFestivoReport")) {
			return new CatalogoDiaFestivoReport(connection, datosFiltro).generateReport();
		}
	   	if (reporte.equalsIgnoreCase("CatalogoDiferimientoReport")) {
			return new CatalogoDiferimientoReport(connection, datosFiltro).generateReport();
		}
	   	if (reporte.equalsIgnoreCase("CatalogoDistribucionesReport")) {
			return new CatalogoDistribucionesReport(connection, datosFiltro).generateReport();
		}
	   	if (reporte.equalsIgnoreCase("CatalogoEntidadFederativaReport")) {
			return new CatalogoEntidadFederativaReport(connection, datosFiltro).generateReport();
		}
	   	if (reporte.equalsIgnoreCase("CatalogoErroresReport")) {
			return new CatalogoErroresReport(connection, datosFiltro).generateReport();
		}
	   	// Both REPORTE_CATALOGORECHAZOS_REPORT and REPORTE_CATALOGORECHAZOSOD_REPORT build
	   	// CatalogoRechazosReport with identical arguments, so any difference in their output must
	   	// come from values in the filter.
	   	if (reporte.equalsIgnoreCase("REPORTE_CATALOGORECHAZOS_REPORT")) {
			return new CatalogoRechazosReport(connection, datosFiltro).generateReport();
		}
	   	if (reporte.equalsIgnoreCase("REPORTE_CATALOGORECHAZOSOD_REPORT")) {
			return new CatalogoRechazosReport(connection, datosFiltro).generateReport();
		}
	   	// The upper-case REPORTE_..._REPORT keys map to Catalogo classes whose names are spelled
	   	// differently. For example, REPORTE_CATALOGORAMOPENSIONADO_REPORT builds
	   	// CatalogoRamosPensionadoReport.
	   	if (reporte.equalsIgnoreCase("REPORTE_CATALOGOREDUCCIONINTERES_REPORT")) {
			return new CatalogoReduccionInteresReport(connection, datosFiltro).generateReport();
		}
	   	if (reporte.equalsIgnoreCase("REPORTE_CATALOGORESULTADOANALISISRIESGO_REPORT")) {
			return new CatalogoResultadoAnalisisRiesgoReport(connection, datosFiltro).generateReport();
		}
	   	if (reporte.equalsIgnoreCase("REPORTE_CATALOGORAMOSCATORCENALES_REPORT")) {
			return new CatalogoRamosCatorcenalesReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("REPORTE_CATALOGORAMOPENSIONADO_REPORT")) {
		return new CatalogoRamosPensionadoReport(connection, datosFiltro).generateReport();
	}
	   // CatalogoAfectacionPresupuestal_Reporte and CatalogoAgrupador_Reporte both run
	   // CatalogoAfectacionPresupuestalReporte with the same connection and filter.
	   if (reporte.equalsIgnoreCase("CatalogoAfectacionPresupuestal_Reporte")) {
			return new CatalogoAfectacionPresupuestalReporte(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatalogoAgrupador_Reporte")) {
			return new CatalogoAfectacionPresupuestalReporte(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("Reporte_CAT_ESTATUS_DOC")) {
			return new Reporte_CAT_ESTATUS_DOC(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("Reporte_CAT_ESTATUS_PRES")) {
			return new Reporte_CAT_ESTATUS_PRES(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("Reporte_CAT_ESTATUS_NOM")) {
			return new Reporte_CAT_ESTATUS_NOM(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("Reporte_CAT_EXCEPCION_DIF")) {
			return new Reporte_CAT_EXCEPCION_DIF(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("Reporte_CAT_FIRMA_RENRIVAN")) {
			return new Reporte_CAT_FIRMA_RENRIVAN(connection, datosFiltro).generateReport();
		}
	   // Keys without a Report suffix: CatMotFacExt builds CatMotFacExtReport and CatMunDesastre
	   // builds CatMunDesastreReport, while CatMotCanPre and CatMultipagaduria keep their names.
	   if (reporte.equalsIgnoreCase("CatMotCanPre")) {
			return new CatMotCanPre(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatMotFacExt")) {
			return new CatMotFacExtReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatMultipagaduria")) {
			return new CatMultipagaduria(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatMunDesastre")) {
			return new CatMunDesastreReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatNombramiento")) {
			return new CatNombramientoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatOficinas")) {
			return new CatOficinasReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatOficio")) {
			return new CatOficioReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("Reporte_CAT_ESTATUS_DEV")) {
			return new Reporte_CAT_ESTATUS_DEV(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("Reporte_CAT_ESTATUS_OD")) {
			return new Reporte_CAT_ESTATUS_OD(connection, datosFiltro).generateReport();
		}
	   // The _Reporte keys map to classes without the underscore. For example,
	   // CatalogoCete_Reporte builds CatalogoCetesReporte, which has an extra s.
	   if (reporte.equalsIgnoreCase("CatalogoBanco_Reporte")) {
			return new CatalogoBancoReporte(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatalogoCalPago_Reporte")) {
			return new CatalogoCalPagoReporte(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatalogoCete_Reporte")) {
			return new CatalogoCetesReporte(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatalogoCertificador_Reporte")) {
			return new CatalogoCertificadorReporte(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoRegOdReport")) {
			return new CatTipoRegOdReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatUnidadAdminReport")) {
			return new CatUnidadAdminReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatVariableReport")) {
			return new CatVariableReport(connection, datosFiltro).generateReport();
		}
	   // This long key is identical to its class name, and any mismatch in the client string makes
	   // the method return null.
	   if (reporte.equalsIgnoreCase("ReporteDeCancelacionActualDeDocumentoDePrestamosOtorgadosEnPeriodosAnterioresReport")) {
			return new ReporteDeCancelacionActualDeDocumentoDePrestamosOtorgadosEnPeriodosAnterioresReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatTipoRegOdReport")) {
			return new CatTipoRegOdReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatUnidadAdminReport")) {
			return new CatUnidadAdminReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatVariableReport")) {
			return new CatVariableReport(connection, datosFiltro).generateReport();
		}
	   // Reports below this point are operational rather than catalog listings, but they follow
	   // the same connection-plus-filter construction.
	   if (reporte.equalsIgnoreCase("ConcentradoNacionalAPRUANTPReport")) {
			return new ConcentradoNacionalAPRUANTPReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteDocumentosEntregados_Report")) {
			return new ReporteDocumentosEntregados_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CatalogoActividad_Reporte")) {
			return new CatalogoActividad_Reporte(connection, datosFiltro).generateReport();
		}
	   // The request name is "facturaSuperRENRIVANReport", but the class built is
	   // FacturaEmisionCreditosAdicionalesReport.
	   if (reporte.equalsIgnoreCase("facturaSuperRENRIVANReport")) {
			return new FacturaEmisionCreditosAdicionalesReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("DocumentosCanceladosReport")) {
			return new DocumentosCanceladosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("PrestamosOtorgadosReport")) {
			return new PrestamosOtorgadosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("SeguimientoEjercicioPresupuestalReport")) {
			return new SeguimientoEjercicioPresupuestalReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("EjercicioPresupuestalMesAMesReport")) {
			return new EjercicioPresupuestalMesAMesReport(connection, datosFiltro).generateReport();
		}
	   // The key AplicacionPago is shorter than the class it selects, AplicacionPagosReport.
	   if (reporte.equalsIgnoreCase("AplicacionPago")) {
			return new AplicacionPagosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("OficioSuperRenrivanReport")) {
			return new OficioSuperRenrivanReport(connection, datosFiltro).generateReport();
		}
	   
	   if (reporte.equalsIgnoreCase("ArchivoPrestamosOtorgadosReport")) {
			return new ArchivoPrestamosOtorgadosReport(connection, datosFiltro).generateReport();
		}
	   
	   if (reporte.equalsIgnoreCase("ArchivoDeOrdenesDeDescuentoReport")) {
			return new ArchivoDeOrdenesDeDescuentoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteDeLosRecursosComprometidosReport")) {
			return new ReporteDeLosRecursosComprometidosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ArchivoPrestamosCanceladosReport")) {
			return new ArchivoPrestamosCanceladosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("PrestamosRegularizadosCorrectamenteEnLineaReport")) {
			return new PrestamosRegularizadosCorrectamenteEnLineaReport(connection, datosFiltro).generateReport();
		}
	   // EstadoCuentaReport and EstadoCuenta are separate keys. The first builds
	   // EstadoCuentaReport after logging the filter's report name, while the second builds
	   // EstadoCuentaSaldosReport.
	   if (reporte.equalsIgnoreCase("EstadoCuentaReport")) {
		   // Logs the filter's own report name, which the generator receives with the filter and
		   // which can differ from the dispatch key.
		   Log.info("nombre del reporte:--->" + datosFiltro.getReportName());
			return new EstadoCuentaReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("EstadoCuenta")) {
			return new EstadoCuentaSaldosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReportePrestamosEspecialesPorDerechoHabiente_Report")) {
			return new ReportePrestamosEspecialesPorDerechoHabiente_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteCarteraVigenteDeCreditos_Report")) {
			return new ReporteCarteraVigenteDeCreditos_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CalendarioPagosReduccionInteresesMoratoriosReport")) {
			return new CalendarioPagosReduccionInteresesMoratoriosReport(connection, datosFiltro).generateReport();
		}
	   // This branch overwrites the caller's filter, setting the report name to
	   // CancelacionPagoReservaGarantiaReport and the format to txt before construction. Whatever
	   // the client sent for those two fields is replaced, and the change stays visible on the
	   // object after the call.
	   if (reporte.equalsIgnoreCase("CancelacionPagoReservaGarantia")) {
		   datosFiltro.setReportName("CancelacionPagoReservaGarantiaReport");
		   datosFiltro.setFormato("txt");
			return new CancelacionPagoReservaGarantia(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("InconsistenciasReport")) {
			return new InconsistenciasReport(connection, datosFiltro).generateReport();
		}
	   // After a non-empty result, the dashboard is updated with a TableroControlVO built here
	   // from the constants 1, 1, "1", 1, 1 and code 14, not with the VO held in the Flex session.
	   if (reporte.equalsIgnoreCase("ReportePagosCajaCancelados")) {
		   reporteAux = new ReportePagosCajaCancelados(connection, datosFiltro).generateReport();
			if(!reporteAux.getNombre().isEmpty()){
				tableroControlService.actualizarTableroDelegacion(
				new TableroControlVO(1,1,"1",1,1), 14); 
			}
			return reporteAux;
		}
	   // The carteras generators can also be reached one at a time through these keys, with the
	   // filter exactly as the client sent it. consultaReporteCarteras instead sets the name and
	   // movement type itself.
	   if (reporte.equalsIgnoreCase("CarteraMorosaCreditosReport")) {
			return new CarteraMorosaCreditosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CarterasRamoTipoPrestamoReport")) {
			return new CarterasRamoTipoPrestamoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CalendarioPagosReduccionInteresesMoratoriosReport")) {
			return new CalendarioPagosReduccionInteresesMoratoriosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("DetalleCifrasControlReport")) {
			return new DetalleCifrasControlReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReportePresupuestalNumeroCreditosReport")) {
			return new ReportePresupuestalNumeroCreditosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteResumenDeDepositosContraEmisionDeCheques_Report")) {
			return new ReporteResumenDeDepositosContraEmisionDeCheques_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ArchivoConcentradoTransaccionesReport")) {
			return new ArchivoConcentradoTransaccionesReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteConvenioIndividualPagareReduccion")) {
			return new ReporteConvenioIndividualPagareReduccion(connection, datosFiltro).generateReport();
		}
	   
	   // This generator takes no connection. The filter's conciliacionDetalleTesoreria collection
	   // is wrapped in a JRBeanCollectionDataSource, which hands each element to the report as a
	   // row whose fields are read through its getters, so the caller must fill that collection
	   // beforehand.
	   if (reporte.equalsIgnoreCase("DetalleAcreditadoProductoDeConciliacionFacturaContraTesoreria")) {
		   JRBeanCollectionDataSource dataSource = 
				   new JRBeanCollectionDataSource(datosFiltro.getConciliacionDetalleTesoreria());
			return new DetalleAcreditadoProductoDeConciliacionFacturaContraTesoreria(dataSource, datosFiltro).generateReport();
		}
	   // Built from the same getter as the branch above, but handed to
	   // DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina; both reports render
	   // whatever rows the filter carries.
	   if (reporte.equalsIgnoreCase("DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina")) {
		   JRBeanCollectionDataSource dataSource = 
				   new JRBeanCollectionDataSource(datosFiltro.getConciliacionDetalleTesoreria());
			return new DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina(dataSource, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteComparacionSueldoNominaYAV")) {
			return new ReporteComparacionSueldoNominaYAV(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteMovimientosBitacora")) {
			return new ReporteMovimientosBitacora(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteEmisionTipoPrestamo")) {
			return new ReporteEmisionTipoPrestamo(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteTarjetasPower")) {
			return new ReporteTarjetasPower(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CreditosHipotecariosReport")) {
			return new CreditosHipotecariosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones")) {
			return new OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones(connection, datosFiltro).generateReport();
		}
	  
	   
	   if (reporte.equalsIgnoreCase("ReporteAnalisisRiesgoRPReport")) {
			return new ReporteAnalisisRiesgoRPReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteAcreditadoReport")) {
			return new ReporteAcreditadoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ArchivoDeOrdenesDeDescuentoReport")) {
			return new ArchivoDeOrdenesDeDescuentoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CitatoriosTrabajadoresPensionadosReport")) {
			return new CitatoriosTrabajadoresPensionadosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReportePagosCajaReport")) {
			return new ReportePagosCajaReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("GenerarAutomaticamenteFacturaPrestamosPersonalesReport")) {
			return new GenerarAutomaticamenteFacturaPrestamosPersonalesReport(connection, datosFiltro).generateReport();
		}
	   // The key carries a Test suffix that the class name lacks, so a request for
	   // ImpresionTableroDeControlDelegaciones_Report alone does not match here.
	   if (reporte.equalsIgnoreCase("ImpresionTableroDeControlDelegaciones_ReportTest")) {
			return new ImpresionTableroDeControlDelegaciones_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteReservaGarantiaTipoPrestamoIndicadoresBasicosGestion")) {
			return new ReporteReservaGarantiaTipoPrestamoIndicadoresBasicosGestionReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteAnalisisRiesgoRegionDelegacionReport")) {
			return new ReporteAnalisisRiesgoRegionDelegacionReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("DetalladoDeOrdenesDeDescuentoRechazadas_Report")) {
			return new DetalladoDeOrdenesDeDescuentoRechazadas_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ImpresionDelTableroDeControlDeDependenciasReport")) {
			return new ImpresionDelTableroDeControlDeDependenciasReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("RegistrosCancelacionesCargoReservaGarantiaClasificadoCausaReport")) {
			return new RegistrosCancelacionesCargoReservaGarantiaClasificadoCausaReport(connection, datosFiltro).generateReport();
		}
	   // The NoRegularizadosN keys are numbered and map to classes whose names do not contain the
	   // number. For example, NoRegularizados10 builds NoRegularizadosPorEstarCanceladoReport, and
	   // NoRegularizados2 further down builds RegularizadosModulo2Report.
	   if (reporte.equalsIgnoreCase("NoRegularizados10")) {
			return new NoRegularizadosPorEstarCanceladoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("RegularizadosDescuentoFOVISSTEReport")) {
			return new RegularizadosDescuentoFOVISSTEReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("OficioSuperRenrivanReport")) {
			return new OficioSuperRenrivanReport(connection, datosFiltro).generateReport();
		}
	   
	   if (reporte.equalsIgnoreCase("ArchivoPrestamosOtorgadosReport")) {
			return new ArchivoPrestamosOtorgadosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ArchivoDeOrdenesDeDescuentoReport")) {
			return new ArchivoDeOrdenesDeDescuentoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteDeLosRecursosComprometidosReport")) {
			return new ReporteDeLosRecursosComprometidosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("Reporte_CargaDeNomina")) {
			return new Reporte_CargaDeNomina(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ConsultaDelHistoricoDeFacturasAcreditadoReport")) {
			return new ConsultaDelHistoricoDeFacturasAcreditadoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ConsultaDelHistoricoDeFacturasPagaduriaReport")) {
			return new ConsultaDelHistoricoDeFacturasPagaduriaReport(connection, datosFiltro).generateReport();
		}
	   
	   
	   // The key ends in _Report, while the class built is
	   // ReporteDeDevolucionesPorAcreditado_Report2.
	   if (reporte.equalsIgnoreCase("ReporteDeDevolucionesPorAcreditado_Report")) {
			return new ReporteDeDevolucionesPorAcreditado_Report2(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("DevolucionesPorDescuentosImprocedentesReport")) {
			return new DevolucionesPorDescuentosImprocedentesReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("EjercicioPresupuestalPorPrestamosReport")) {
			return new EjercicioPresupuestalPorPrestamosReport(connection, datosFiltro).generateReport();
		}
	   // NoRegularizados6 selects NoRegularizadosOrdenDeDescuentoEnDiferimiento_Report, and
	   // NoRegularizados12 selects NoRegularizadosPorNoTenerInformacionActualizada_Report.
	   if (reporte.equalsIgnoreCase("NoRegularizados6")) {
			return new NoRegularizadosOrdenDeDescuentoEnDiferimiento_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados2")) {
			return new RegularizadosModulo2Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteFacturaReal_Report")) {
			return new ReporteFacturaReal_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados12")) {
			return new NoRegularizadosPorNoTenerInformacionActualizada_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("EnvioJuridicoReport")) {
			return new EnvioJuridicoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("RamosPagaduriasCatalogoDistribucionOD")) {
			return new RamosPagaduriasCatalogoDistribucionOD(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteResumenComparativoOtorgamientoCredito")) {
			return new ReporteResumenComparativoOtorgamientoCredito(connection, datosFiltro).generateReport();
		}
	   // NoRegularizados14, 8 and 4 map respectively to the pensioner-plaza, no-plaza and
	   // more-than-one-credit classes named on each line.
	   if (reporte.equalsIgnoreCase("NoRegularizados14")) {
			return new NoRegularizadosSoloTienePlazaPencionadoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados8")) {
			return new NoRegularizadosNoTenerPlazaReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados4")) {
			return new NoRegularizadosPorElAcreditadoTieneMasDeUnCreditoVigenteReport(connection, datosFiltro).generateReport();
		}
	   // These keys contain a space: PRESTAMOS PERSONALES selects RegularizadosModulo1Report and
	   // PRESTAMOS ADICIONALES selects RegularizadosCreditosAdicionalesReport. Case is ignored,
	   // but the single space is required.
	   if (reporte.equalsIgnoreCase("PRESTAMOS PERSONALES")) {
			return new RegularizadosModulo1Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("PRESTAMOS ADICIONALES")) {
			return new RegularizadosCreditosAdicionalesReport(connection, datosFiltro).generateReport();
		}
	   // The single CapturaPresolicitudVO from the filter is wrapped in a one-element list, so the
	   // bean data source yields exactly one row for the pre-application print.
	   if (reporte.equalsIgnoreCase("ImpresionPreSolicitudReport")) {
		   List<CapturaPresolicitudVO> captura = new ArrayList<CapturaPresolicitudVO>();
			captura.add(datosFiltro.getCapturaPresolicitudVO());
			JRBeanCollectionDataSource dataSource = 
					 new JRBeanCollectionDataSource(captura);
			return new ImpresionPreSolicitudReport(dataSource, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteEstatusGestionesCobranzaAdministrativaPrestamos")) {
			return new ReporteEstatusGestionesCobranzaAdministrativaPrestamos(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteRetencionesPorIndemnizacionGlobalPensionesContraLoEnteradoTesoreria")) {
			return new ReporteRetencionesPorIndemnizacionGlobalPensionesContraLoEnteradoTesoreria(connection, datosFiltro).generateReport();
		} 
	   // Same one-row pattern as the pre-application branch, built with the filter's
	   // ConciliacionGlobalTesoreria as the only bean.
	   if (reporte.equalsIgnoreCase("ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina")) {
		   List<ConciliacionGlobalTesoreria> conciliacion = new ArrayList<ConciliacionGlobalTesoreria>();
		   conciliacion.add(datosFiltro.getConciliacionGlobalTesoreria());
		   JRBeanCollectionDataSource dataSource = 
				   new JRBeanCollectionDataSource(conciliacion);
			return new ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina(dataSource, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ReporteDeLaProyeccionAnualDeRecursosParaDevolucionesPorDescuentosImprocedentes")) {
			return new ReporteDeLaProyeccionAnualDeRecursosParaDevolucionesPorDescuentosImprocedentes(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ReporteDeProductividadParaProcesosEfectuadosEnLasDelegaciones")) {
			return new ReporteDeProductividadParaProcesosEfectuadosEnLasDelegaciones(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("OtorgamientoPorTipoPrestamoParaIndicadoresBasicosDeGestion")) {
			return new OtorgamientoPorTipoPrestamoParaIndicadoresBasicosDeGestion(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ReporteDeTransferenciaDeRecursosParaOtorgamientoDePrestamosParaIndicadoresBasicosDeGestionReport")) {
			return new ReporteDeTransferenciaDeRecursosParaOtorgamientoDePrestamosParaIndicadoresBasicosDeGestionReport(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ValorDelFondoDePrestamosPersonalesParaIndicadoresBasicosDeGestion")) {
			return new ValorDelFondoDePrestamosPersonalesParaIndicadoresBasicosDeGestion(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("CateraInstitucionalIndicadoresBasicosGestionReport")) {
			return new CateraInstitucionalIndicadoresBasicosGestionReport(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ActualizacionDeReservaDeGarantiaReport")) {
			return new ActualizacionDeReservaDeGarantiaReport(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ReporteDeCancelacionReservaDeGarantiaFII_Report")) {
			return new ReporteDeCancelacionReservaDeGarantiaFII_Report(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion")) {
			return new ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ReporteComparativoMensual")) {
			return new ReporteComparativoMensual(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("ReporteSolicitudesRecibidasReport")) {
			return new ReporteSolicitudesRecibidasReport(connection, datosFiltro).generateReport();
		} 
	   if (reporte.equalsIgnoreCase("CifrasControlAutorizadasDependenciaReport")) {
			return new CifrasControlAutorizadasDependenciaReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ResultadosDeNomina")) {
			return new ResultadosDeNomina(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ImpresionDocumentosLote")) {
			return new ImpresionDocumentosLote(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteConciliacionRamosManuales")) {
			return new ReporteConciliacionRamosManuales(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteDeCancelacionReservaDeGarantiaFII_Report")) {
			return new ReporteDeCancelacionReservaDeGarantiaFII_Report(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("EjercicioPresupuestalPorImporteReport")) {
			return new EjercicioPresupuestalPorImporteReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones")) {
			return new OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("OficioQuincenaVencida")) {
			return new OficioQuincenaVencida(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ArchivoEnvioLotePrestamosSaldoInsolutoReport")) {
			return new ArchivoEnvioLotePrestamosSaldoInsolutoReport(connection, datosFiltro).generateReport();
		}

	   if (reporte.equalsIgnoreCase("OficioDeOrdendeDescuento")) {
			return new OficioDeOrdendeDescuento(connection, datosFiltro).generateReport();
		}
	   // Further numbered keys: 5, 11, 13, 7, 15 and 9 each select the class on the next line,
	   // whose name again carries no number. For example, NoRegularizados7 builds
	   // Prestamo_CreditoEstaSaldadoReport.
	   if (reporte.equalsIgnoreCase("NoRegularizados5")) {
			return new NoRegularizadosSusPagosSeHanRealizadoPuntualmente(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados11")) {
			return new NoRegularizadosPorSujetoADevolucionReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados13")) {
			return new NoRegularizadosporIncapacidaddePagoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados7")) {
			return new Prestamo_CreditoEstaSaldadoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados15")) {
			return new NoRegTenerDescAlgunaPlazaAcreditadoReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("NoRegularizados9")) {
			return new AcreditadoTienePlazaPencionadoUnPrestamoVigenteReport(connection, datosFiltro).generateReport();
		}
	   // The key says SinAplicarDescuento, while the class is ReporteGlobalCreditosSinDescuento.
	   if (reporte.equalsIgnoreCase("ReporteGlobalCreditosSinAplicarDescuento")) {
			return new ReporteGlobalCreditosSinDescuento(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteReactivacionPrestamos")) {
			return new ReporteReactivacionPrestamos(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ArchivoDispersionesBancariasReport")) {
			return new ArchivoDispersionesBancariasReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("AclaracionDePagosReport")) {
			return new AclaracionDePagosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ComplementoDeFactura")) {
			return new ComplementoDeFactura(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("EjercicioPresupuestalPorImporteReport")) {
			return new EjercicioPresupuestalPorImporteReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion")) {
			return new ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ArchivoDocumentosVigentesCanceladosReport")) {
			return new ArchivoDocumentosVigentesCanceladosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteRamosAutomatizadosProblemasCargaNomina")) {
			return new ReporteRamosAutomatizadosProblemasCargaNomina(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ContenidoEstatusRecepcionNominaReport")) {
			return new ContenidoEstatusRecepcionNominaReport(connection, datosFiltro).generateReport();
		}
	   // Like CatalogoReport, a non-empty name updates the dashboard with the session
	   // TableroControlVO and code 2 before the VO is returned.
	   if (reporte.equalsIgnoreCase("RecepcionCifrasControlReport")) {
			reporteAux =  new RecepcionCifrasControlReport(connection, datosFiltro).generateReport();
			if(!reporteAux.getNombre().isEmpty()){
				tableroControlService.actualizarTableroDelegacion(
						(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 2); 
			}
			return reporteAux;
		}
	   if (reporte.equalsIgnoreCase("ReporteGlobalConciliacionODVsNomina")) {
			return new ReporteGlobalConciliacionODVsNomina(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes")) {
			return new ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("ReporteCIPRIMReport")) {
			return new ReporteCIPRIMReport(connection, datosFiltro).generateReport();
		}
	   // The key ReporteCitatorios builds CitatoriosEnviadosReport.
	   if (reporte.equalsIgnoreCase("ReporteCitatorios")) {
			return new CitatoriosEnviadosReport(connection, datosFiltro).generateReport();
		}
	   if (reporte.equalsIgnoreCase("CitatoriosImpresos")) {
		}
	   // The key ConstanciaCancelacionACCRGReport selects
	   // ConstanciaCancelacionAdeudoConCargoReservaGarantiaReport.
	   if (reporte.equalsIgnoreCase("ConstanciaCancelacionACCRGReport")) {
			return new ConstanciaCancelacionAdeudoConCargoReservaGarantiaReport(connection, datosFiltro).generateReport();
		}
	   // The key DisponibilidadFondoprestamos, with a lowercase p, also matches the capitalized
	   // spelling because case is ignored.
	   if (reporte.equalsIgnoreCase("DisponibilidadFondoprestamos")) {
		   return new DisponibilidadFondoPrestamosIndicadoresBasicosGestionReport(connection, datosFiltro).generateReport();
	   }
		
		
		// Reached when neither a bean nor a branch returned. Callers get null here rather than the
		// path-only VO prepared at the top.
		return null;
		
	}


	/**
	 * Builds the invoice reports for one request as an ordered list on one connection. It changes
	 * the filter's tipoAcreditado between calls, so each ComplementoDeFactura run sees a different
	 * value.
	 */
	@Override
	public List<ReporteVO> consultaFacturaReal(FiltroVO datosFiltro) {
		Connection connection;
		
		
		if((connection = init()) == null)
			return null;
		
		List<ReporteVO> listaReportes = new ArrayList<ReporteVO>();
	
		// Logs each filter field that the invoice generators depend on, one per line, before any
		// report is built.
		Log.info("datosFiltro.getAnio()->"+datosFiltro.getAnio());
		Log.info("datosFiltro.getQuincena()->"+datosFiltro.getQuincena());
		Log.info("datosFiltro.getFormato()->"+datosFiltro.getFormato());
		Log.info("datosFiltro.getReportName()->"+datosFiltro.getReportName());
		Log.info("datosFiltro.getTipoReporte()->"+datosFiltro.getTipoReporte());
		Log.info("datosFiltro.getIdCatRamo()->"+datosFiltro.getIdCatRamo());
		Log.info("datosFiltro.getIdRPagaduria()->"+datosFiltro.getIdRPagaduria());
		Log.info("datosFiltro.getIdCatEntidadFed()->"+datosFiltro.getIdCatEntidadFed());
		// getTipoReporte must be non-null. For "0" the list gets two entries:
		// ComplementoDeFactura, then GenerarAutomaticamenteFacturaPrestamosPersonalesReport, both
		// run with tipoAcreditado "0".
		if (datosFiltro.getTipoReporte().equalsIgnoreCase("0")) {
			// Set before the first generator, because the filter is read when the report object is
			// built and run.
			datosFiltro.setTipoAcreditado("0");
			listaReportes.add(new ComplementoDeFactura(connection, datosFiltro).generateReport());
			listaReportes.add(new GenerarAutomaticamenteFacturaPrestamosPersonalesReport(connection, datosFiltro).generateReport());
		}else{
			// Any other tipoReporte yields three entries in this order: ReporteFacturaReal_Report
			// with the tipoAcreditado the caller sent, ComplementoDeFactura with "0", then
			// ComplementoDeFactura with "1". ReporteFacturaReal_Report runs first so it still sees
			// the caller's value.
			listaReportes.add(new ReporteFacturaReal_Report(connection, datosFiltro).generateReport());
			datosFiltro.setTipoAcreditado("0");
			listaReportes.add(new ComplementoDeFactura(connection, datosFiltro).generateReport());
			// After this line the caller's filter keeps "1"; in the other branch it keeps "0".
			datosFiltro.setTipoAcreditado("1");
			listaReportes.add(new ComplementoDeFactura(connection, datosFiltro).generateReport());
			
		}

		// No exception is caught here, so a failure in a later generator propagates and the
		// reports already built are not returned.
		return listaReportes;
	}
	
	/**
	 * Runs one cartera report for each entry of datosFiltro.getReportesCartera(), in list order,
	 * and returns those that did not throw. The filter is shared, so each branch sets the report
	 * name and usually the movement type just before building its report.
	 */
	@Override
	public List<ReporteVO> consultaReporteCarteras(FiltroVO datosFiltro) {
		
		List<ReporteVO> listaReportes = new ArrayList<ReporteVO>();
		Connection connection;
		
		
		// A missing connection returns null, while a selection with no recognized names returns an
		// empty list.
		if((connection = init()) == null)
			return null;
			
		// The outer catch covers failures outside the per-report try blocks, such as a null
		// selection list or a null report name. It prints the trace and returns what was collected
		// up to that point.
		try {
			
			// The branches below are independent ifs, not else-ifs, so every branch whose test is
			// true runs for the same entry.
			for(FiltrosCarterasVO cartera: datosFiltro.getReportesCartera()){
				ReporteVO reporteAux;
				System.out.println("[RPT] Este es el nombre del reporte: " + cartera.getNombreReporte());
				
				//- Cartera Vigente de Créditos
				if(cartera.getNombreReporte().equals("Cartera Vigente de Créditos")){
					// Most names are matched with equals, so accents, capitalization and exact
					// spacing must agree with what the client sends.
					datosFiltro.setReportName("ReporteCarteraVigenteDeCreditos");
					// idTipoMovimiento 1, 2 and 3 accompany the Vigente, Vencida and Morosa
					// variants. For example, Cartera Vencida de Créditos runs
					// ReporteCarteraVigenteDeCreditos_Report with report name
					// ReporteCarteraVencidaDeCreditos and type 2.
					datosFiltro.setIdTipoMovimiento(1);
					// Each report has its own try. An exception in generation or in the dashboard
					// update is printed, that entry is left out of the list, and the loop
					// continues with the next entry.
					try{
						reporteAux = new ReporteCarteraVigenteDeCreditos_Report(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							// Every cartera branch uses dashboard code 1, always with the
							// TableroControlVO held in the Flex session.
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 
				}
				
				//- Cartera Vencida de Créditos
				if(cartera.getNombreReporte().equals("Cartera Vencida de Créditos")){
					datosFiltro.setReportName("ReporteCarteraVencidaDeCreditos");
					datosFiltro.setIdTipoMovimiento(2);
					try{
						reporteAux =  new ReporteCarteraVigenteDeCreditos_Report(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 	
				}
				
				//- Cartera Morosa de Créditos
				if(cartera.getNombreReporte().equals("Cartera Morosa de Créditos")){
					datosFiltro.setReportName("ReporteCarteraMorosaDeCreditos");
					datosFiltro.setIdTipoMovimiento(3);
					try{
						reporteAux =  new ReporteCarteraVigenteDeCreditos_Report(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 	
				}
				
				//- Créditos de Cartera Vigente por Año de Otorgamiento
				if(cartera.getNombreReporte().equals("Créditos de Cartera Vigente por Año de Otorgamiento")){
					datosFiltro.setReportName("ReporteCarteraVigenteDeCreditosPorAnio");
					datosFiltro.setIdTipoMovimiento(1);
					try{
						// The three por-año branches share
						// ReporteCreditosDeCartera_Vencida_Vigente_Morosa_PorAnhoDeOtorgamiento_Report.
						// Only the report name and movement type, 1, 2 or 3, differ between them.
						reporteAux = new ReporteCreditosDeCartera_Vencida_Vigente_Morosa_PorAnhoDeOtorgamiento_Report(connection, datosFiltro).generateReport(); 
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 		
				}
				
				//- Créditos de Cartera Vencida por Año de Otorgamiento
				if(cartera.getNombreReporte().equals("Créditos de Cartera Vencida por Año de Otorgamiento")){
					datosFiltro.setReportName("ReporteCarteraVencidaDeCreditosPorAnio");
					datosFiltro.setIdTipoMovimiento(2);
					try{
						reporteAux = new ReporteCreditosDeCartera_Vencida_Vigente_Morosa_PorAnhoDeOtorgamiento_Report(connection, datosFiltro).generateReport(); 
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 	
				}
				
				//- Créditos de Cartera Morosa por Año de Otorgamiento
				if(cartera.getNombreReporte().equals("Créditos de Cartera Morosa por Año de Otorgamiento")){
					datosFiltro.setReportName("ReporteCarteraMorosaDeCreditosPorAnio");
					datosFiltro.setIdTipoMovimiento(3);
					try{
						reporteAux = new ReporteCreditosDeCartera_Vencida_Vigente_Morosa_PorAnhoDeOtorgamiento_Report(connection, datosFiltro).generateReport(); 
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 	
				}
				
				//- Cartera de Créditos por Ramo / Vigente / Vencido / Moroso
				if(cartera.getNombreReporte().contains("Cartera de Créditos por Ramo")){
					datosFiltro.setReportName("CarteraDeCreditosPorRamoReport"); 
					try{
						if(cartera.getNombreReporte().contains("Vigente"))
							datosFiltro.setIdTipoMovimiento(1);
						if(cartera.getNombreReporte().contains("Vencido"))
							datosFiltro.setIdTipoMovimiento(2);
						if(cartera.getNombreReporte().contains("Moroso"))
							datosFiltro.setIdTipoMovimiento(3);
						// The class reads the movement type chosen just above from the same
						// filter, so these sets must stay before construction.
						reporteAux =  new CarteraDeCreditosPorRamoReport(connection, datosFiltro).generateReport();
						// Tablero de delegaciones 
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						Log.error("Error al actualizar el tablero de control para el reporte: Cartera de Créditos por Ramo");
					} 	
				}
				
				//- Cartera de créditos por Ramo y Tipo Préstamo
				if(cartera.getNombreReporte().equals("Cartera de créditos por Ramo y Tipo Préstamo")){
					datosFiltro.setReportName("CarterasRamoTipoPrestamoReport"); 
					// The movement type is fixed at 3 for this report, whatever the client
					// selected.
					datosFiltro.setIdTipoMovimiento(3);
					try{
						reporteAux = new CarterasRamoTipoPrestamoReport(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);	 
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 	
				}
				
				//- Carteras por Entidad, Delegación, Unidad Administrativa, Oficina, Proveedor y Número de Créditos para Créditos Adicionales.
				if(cartera.getNombreReporte().equals("Carteras por Entidad, Delegación, Unidad Administrativa, Oficina, Proveedor y Número de Créditos para Créditos Adicionales.")){
					// No movement type is set here, so the report sees whatever value the previous
					// entry left, or the caller's value if this is the first entry.
					datosFiltro.setReportName("ResumenDeLasCarteras");
					try{
						reporteAux = new ResumenDeLasCarterasReport(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 		
				}
				
				//- Cartera de créditos por Ramo y Tipo Préstamo
				if(cartera.getNombreReporte().equals("Cartera de créditos por Ramo y Tipo Préstamo")){
					datosFiltro.setReportName("asignar nombre de platilla"); 
					try{
						reporteAux =  new ReporteCarteraCreditosPorRamoYTipoPrestamo_Report(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);	 
					} catch(Exception er){
						System.out.println("consultaReporteCarteras ERROR " + er.toString());
					} 	
				}
				
				//- Cartera Vigente por  Acreditado
				if(cartera.getNombreReporte().equals("Cartera Vigente por  Acreditado")){
					// The Vigente and Morosa por Acreditado entries share
					// ReporteCarteraVigenteMorosaAcreditado and the same report name, and differ
					// only by type 1 or 3. Both names have two spaces before Acreditado and must
					// be sent that way.
					datosFiltro.setReportName("ReporteCarteraVigenteMorosaAcreditado");
					datosFiltro.setIdTipoMovimiento(1);
					try{
						reporteAux =  new ReporteCarteraVigenteMorosaAcreditado(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);	 
					} catch(Exception er){
						Log.error("Error al actualizar el tablero de control para el reporte: Cartera Vigente por  Acreditado");
					} 	
				}
				
				//- Cartera Morosa por  Acreditado
				if(cartera.getNombreReporte().equals("Cartera Morosa por  Acreditado")){
					datosFiltro.setReportName("ReporteCarteraVigenteMorosaAcreditado");
					datosFiltro.setIdTipoMovimiento(3);
					try{
						reporteAux =  new ReporteCarteraVigenteMorosaAcreditado(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);	 
					} catch(Exception er){
						Log.error("Error al actualizar el tablero de control para el reporte: Cartera Morosa por  Acreditado");
					} 	
				}
				
				//- Cartera Vencida por  Acreditado
				if(cartera.getNombreReporte().equals("Cartera Vencida por  Acreditado")){
					
					// Vencida por Acreditado uses its own class with type 2, and on failure it
					// also prints the stack trace before logging.
					datosFiltro.setReportName("ReporteCarteraVencidaPorAcreditadoReport");
					datosFiltro.setIdTipoMovimiento(2);
					try{
						
						reporteAux = new ReporteCarteraVencidaPorAcreditadoReport(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						
						listaReportes.add(reporteAux);	
					} catch(Exception er){
						er.printStackTrace();
						Log.error("Error al actualizar el tablero de control para el reporte: Cartera Vencida por  Acreditado");
					} 	 
				}
				
				//- Relación de las Carteras Vigente y Vencida respecto de la Cartera Total
				if(cartera.getNombreReporte().equalsIgnoreCase("Relación de las Carteras Vigente y Vencida respecto de la Cartera Total")){
					// Matched ignoring case. No movement type is set, so the value from an earlier
					// entry carries over.
					datosFiltro.setReportName("ReporteDeRelacionDeLasCarterasVigenteYVencidaDeLaCarteraTotal");
					try{
						reporteAux = new ReporteDeRelacionDeLasCarterasVigenteYVencidaDeLaCarteraTotal(connection, datosFiltro).generateReport();
						// Here the dashboard is updated when the result and its path are non-null,
						// not when the name is non-empty. The result is added to the list even
						// when it is null.
						if(reporteAux!=null && reporteAux.getRuta()!=null){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						
						listaReportes.add(reporteAux);	
					} catch(Exception er){
						Log.error("Error al actualizar el tablero de control para el reporte: Relación de las Carteras Vigente y Vencida respecto de la Cartera Total");
					} 	 
				}
				
				//- Cartera Vigente por Ramo
				if(cartera.getNombreReporte().equals("Cartera Vigente por Ramo")){
					// Cartera Vigente por Ramo and Cartera Vencida por Ramo reuse
					// CarteraDeCreditosPorRamoReport with types 1 and 2, the same class the
					// contains branch above uses.
					datosFiltro.setReportName("CarteraDeCreditosPorRamoReport");
					datosFiltro.setIdTipoMovimiento(1);
					try{
						reporteAux =  new CarteraDeCreditosPorRamoReport(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						Log.error("Error al actualizar el tablero de control para el reporte: Cartera Vigente por Ramo");
					} 	
				}
				
				if(cartera.getNombreReporte().equals("")){
					datosFiltro.setReportName("asignar nombre de platilla");
				}
				
				//- Cartera Vencida por Ramo
				if(cartera.getNombreReporte().equals("Cartera Vencida por Ramo")){
					datosFiltro.setReportName("CarteraDeCreditosPorRamoReport");
					datosFiltro.setIdTipoMovimiento(2);
					try{
						reporteAux =  new CarteraDeCreditosPorRamoReport(connection, datosFiltro).generateReport();
						if(!reporteAux.getNombre().isEmpty()){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						listaReportes.add(reporteAux);
					} catch(Exception er){
						Log.error("Error al actualizar el tablero de control para el reporte: Cartera Vencida por Ramo");
					} 	
				}
				
				//- Reporte de los Préstamos Vencidos por Incosteabilidad
				if(cartera.getNombreReporte().equalsIgnoreCase("Reporte de los Préstamos Vencidos por Incosteabilidad")){
					
					// tipoReporte separates the Incosteabilidad and Prescripcion runs of one
					// generator. The value stays on the filter for later entries and for the
					// caller after return.
					datosFiltro.setTipoReporte("Incosteabilidad");
					datosFiltro.setReportName("ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport");
					try{
						reporteAux = new ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport(connection, datosFiltro).generateReport();
						if(reporteAux!=null && reporteAux.getRuta()!=null){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						
						listaReportes.add(reporteAux);	
					} catch(Exception er){
						Log.error("Error al actualizar el tablero de control para el reporte: ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport");
					} 
				}
				
				//- Reporte de los Préstamos Vencidos por Prescripción
				if(cartera.getNombreReporte().equalsIgnoreCase("Reporte de los Préstamos Vencidos por Prescripción")){
					// Same class and report name as the branch above, selected here by tipoReporte
					// Prescripcion. The filter value is written without the accent that the
					// matched name contains.
					datosFiltro.setTipoReporte("Prescripcion");
					datosFiltro.setReportName("ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport");
					try{
						reporteAux = new ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport(connection, datosFiltro).generateReport();
						if(reporteAux!=null && reporteAux.getRuta()!=null){
							tableroControlService.actualizarTableroDelegacion(
									(TableroControlVO) FlexContext.getFlexSession().getAttribute("TableroControlVO"), 1); 
						}
						
						listaReportes.add(reporteAux);	
					} catch(Exception er){
						Log.error("Error al actualizar el tablero de control para el reporte: ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport");
					} 
				}
				
				//- Cartera de Automóviles
				if(cartera.getNombreReporte().equals("Cartera de Automóviles")){
					datosFiltro.setReportName("asignar nombre de platilla");
				}
				
				//- Carteras por Entidad, Delegación, Unidad Administrativa, Oficina y Mes para Créditos
				if(cartera.getNombreReporte().equals("Carteras por Entidad, Delegación, Unidad Administrativa, Oficina y Mes para Créditos")){
					datosFiltro.setReportName("asignar nombre de platilla");
				}
				
				//- Carteras por Entidad, Delegación, Unidad Administrativa, Oficina, Proveedor y Monto Original para Créditos Adicionales.
				if(cartera.getNombreReporte().equals("Carteras por Entidad, Delegación, Unidad Administrativa, Oficina, Proveedor y Monto Original para Créditos Adicionales.")){
					datosFiltro.setReportName("asignar nombre de platilla");
				}
				
				//- Carteras por Entidad, Delegación, Unidad Administrativa, Oficina, Proveedor e Importe de la Cartera Pendiente de Pago para Créditos Adicionales.
				if(cartera.getNombreReporte().equals("Carteras por Entidad, Delegación, Unidad Administrativa, Oficina, Proveedor e Importe de la Cartera Pendiente de Pago para Créditos Adicionales.")){
					datosFiltro.setReportName("asignar nombre de platilla");
				}
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Entries whose branch threw, or that matched no generating branch, simply do not appear,
		// so the list can be shorter than the selection.
		return listaReportes;
	}
	
	/**
	 * Gets a connection from the generic DAO and prints it between separator lines. Any exception
	 * is printed and turned into null, which each caller checks by assigning and testing in one
	 * expression before doing anything else.
	 */
	public Connection init(){
		Connection connection = null;
		
        try {
     
        	System.out.println("*********************************************************************");
        	
    		// Each call asks the DAO again, so one request that calls init() once shares a single
    		// connection across all its reports.
    		connection = genericDAO.getConnection();
    		
    		// Concatenation prints the connection's toString, which shows in standard output which
    		// connection object each request received.
    		System.out.println("La conexion es: " + connection);
    		System.out.println("*********************************************************************");
 
        } catch (Exception e) {
            // The stack trace goes to standard error, and the null return makes the public method
            // return null as well.
            e.printStackTrace();
            return null;
        }
        
        return connection;
	}

	/**
	 * Returns only a VO with the fixed name and the configured path. No connection is requested
	 * and no report is generated.
	 */
	@Override
	public ReporteVO regularizacionReporte(String reporte, FiltroVO datosFitro) {
		
		ReporteVO reporteVO= new ReporteVO();
		
		reporteVO.setNombre("archivo.doc");
		
		try {
			is = this.getClass().getResourceAsStream("/config.properties");
			prop.load(is);

			value = prop.getProperty("reports.rutaReportPath");
			
			reporteVO.setRuta(value);
			
		}catch(FileNotFoundException  ioe){
			Log.error("No se encontro el archivo de propiedades");
		} catch (Exception e) {
			Log.error(e.getMessage());
		}
		
		return reporteVO;
	}

	/**
	 * Only the filter report name PrestamosRegularizadosCorrectamenteEnLineaReport produces a
	 * generated report, and it uses the first element of listNCR. Any other name returns the VO
	 * with the fixed name and path.
	 */
	@Override
	public ReporteVO consultaReporteRegularizacion( List<NuevasCondicionesVO> listNCR, FiltroVO filtro) {
		ReporteVO reporteVO= new ReporteVO();
		
		// The outer try turns any exception into a printed trace and a null result, including a
		// null filter, a null report name or an empty listNCR.
		try {
			reporteVO.setNombre("archivo.doc");
			
			// The inner try only guards the config read, so a missing properties file still lets
			// the method reach connection and generation.
			try {
				is = this.getClass().getResourceAsStream("/config.properties");
				prop.load(is);
	
				value = prop.getProperty("reports.rutaReportPath");
				
				reporteVO.setRuta(value);
				
			}catch(FileNotFoundException  ioe){
				Log.error("No se encontro el archivo de propiedades");
			} catch (Exception e) {
				Log.error(e.getMessage());
			}
			
			Connection connection;
			// A null connection returns null before the report name is examined.
			if((connection = init()) == null)
				return null;
			
			if (filtro.getReportName().equalsIgnoreCase("PrestamosRegularizadosCorrectamenteEnLineaReport")) {
				// listNCR must hold at least one element, and only index 0 is passed to the
				// generator together with the connection and filter.
				return new PrestamosRegularizadosCorrectamenteEnLineaReport(connection, filtro, listNCR.get(0)).generateReport();
			}
			
			return reporteVO;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Loads the configured path and checks that a connection can be obtained, returning null when
	 * it cannot. Otherwise it returns the VO with the fixed name and path without generating
	 * anything.
	 */
	@Override
	public ReporteVO consultaReporteRegularizacion( List<NuevasCondicionesVO> listNCR) {
		ReporteVO reporteVO= new ReporteVO();
		
		
		reporteVO.setNombre("archivo.doc");
		
		try {
			is = this.getClass().getResourceAsStream("/config.properties");
			prop.load(is);

			value = prop.getProperty("reports.rutaReportPath");
			
			reporteVO.setRuta(value);
			
		}catch(FileNotFoundException  ioe){
			Log.error("No se encontro el archivo de propiedades");
		} catch (Exception e) {
			Log.error(e.getMessage());
		}
		
		Connection connection;
		if((connection = init()) == null)
			return null;
		
		return reporteVO;
	}

	/**
	 * Variant for reports whose columns are chosen at run time, with campos passed to the dynamic
	 * generators. It does not read config.properties, so its fallback VO has a name but no path,
	 * and an unmatched key returns that VO rather than null as the two-argument overload does.
	 */
	@Override
	public ReporteVO consultaReporte(String reporte, FiltroVO datosFiltro,
			ArrayList campos) {
		
		ReporteVO reporteVO= new ReporteVO();
		
		reporteVO.setNombre("archivo.doc");
		
		// The connection check comes before any key test, so even an unknown key yields null when
		// the DAO fails.
		Connection connection;
		if((connection = init()) == null)
			return null;

		if (reporte.equalsIgnoreCase("DinamicosDeOrdenesDeDescuentoReport")) {
			return new DinamicosDeOrdenesDeDescuentoReport(connection, datosFiltro, campos).generateReport();
		}
		// This key differs only in case from the one used in the two-argument overload, so the
		// same request reaches the same class through either method. This branch does not pass
		// campos.
		if (reporte.equalsIgnoreCase("ReportereservaGarantiaTipoPrestamoIndicadoresBasicosGestion")) {
			return new ReporteReservaGarantiaTipoPrestamoIndicadoresBasicosGestionReport(connection, datosFiltro).generateReport();
		}
		// NominasHomologadasReport selects ReporteNominasHomologadas. The key drops the Reporte
		// prefix that the class name has.
		if(reporte.equalsIgnoreCase("NominasHomologadasReport")){
			return new ReporteNominasHomologadas(connection, datosFiltro, campos).generateReport();
		}
		if(reporte.equalsIgnoreCase("CreditosVigentesReport")){
			return new CreditosVigentesReport(connection, datosFiltro, campos).generateReport();
		}	
		// OrdenesDescuentoReport and CifrasControOrdenesDescuentoReport both receive campos, so
		// the column list chosen by the client controls their output.
		if(reporte.equalsIgnoreCase("OrdenesDescuentoReport")){
			return new OrdenesDescuentoReport(connection, datosFiltro, campos).generateReport();
		}
		if(reporte.equalsIgnoreCase("CifrasControOrdenesDescuentoReport")){
			return new CifrasControOrdenesDescuentoReport(connection, datosFiltro, campos).generateReport();
		}
		
		return reporteVO;
	}
	
}
