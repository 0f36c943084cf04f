/*
 * Builds account-statement reports for loans, either for one loan (current or a past period) or
 * for a batch of loans. It turns a loan's payment records into period rows, merges in interest,
 * IVA and balance figures from the ETL balance service, and passes the result to the reporting
 * service. filtroVOEstadoCuenta builds the rows for every entry point. consultaEstadoCuentaLote
 * renders each loan of a batch as HTML and appends every later file to the first one's file under
 * the export path. Each entry point first calls obtenerPathReporte, and the paths, the Properties
 * object and the pensionado flag are instance fields rewritten on each call, which is why the
 * public entry points and filtroVOEstadoCuenta are synchronized. Periods are packed as
 * year*100+period (for example 201507), with 24 periods a year for workers and 12 months for
 * pensioners.
 */
package net.evdator.application.service.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.EstadoCuentaService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.EstadoCuentaPeriodoAnteriorVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.QuincenaEstadoCuentaVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class EstadoCuentaServiceImpl implements EstadoCuentaService{
    
    @Autowired
    @Qualifier("crudCatalogoRamoPensionadoDAO")
    private ICatalogoRamoPensionadoDAO ramoPensionadoDAO;
    
    
    @Autowired
    @Qualifier("reportingService")
    private ReportingServiceBeanService reportingServiceBeanService;

    @Autowired
    @Qualifier("creditoOtorgadoDAO")
    private ICreditoOtorgadoDAO creditoOtorgadoDAO;
    
    @Autowired
    @Qualifier("pagoPrestamoDAO")
    private IPagoPrestamoDAO pagoPrestamoDAO;

    /**
     * Supplies the per-period interest, IVA and balance rows, either for one loan or as one list
     * per loan for a batch.
     */
    @Autowired
    @Qualifier("ActualizarSaldoETLService")
    private ActualizarSaldoETLService actualizaSaldosETLService;

    /**
     * Directory where batch mode reads rendered report files and appends them; obtenerPathReporte
     * sets it from reports.exportPath.
     */
    String pathFile = "";
    /**
     * Value of reports.rutaPath, given to every FiltroVO as its report path.
     */
    String pathImage = "";
    /**
     * Kept across calls, so keys loaded on an earlier call are still present when the file is
     * loaded again.
     */
    Properties prop = new Properties();

    /**
     * Result of the ramo lookup for the loan being processed, read all through
     * filtroVOEstadoCuenta; a concurrent call would overwrite it without the synchronized entry
     * points.
     */
    Boolean pensionado = false;
    
    /**
     * Renders one loan's current statement as PDF. filtroVOEstadoCuenta gets no date and no
     * precomputed rows, so it queries current payments and calls the ETL service itself; it either
     * returns a filled FiltroVO or throws, and its exceptions pass straight through here.
     */
    public synchronized ReporteVO consultaEstadoCuentaActual(Double numeroPrestamo, ClientInfoVO clientInfo){ 
        
    	// Has to run before pathImage is read below, because it reloads both paths for this call.
    	obtenerPathReporte();
    	
        ReporteVO reporte = null;
        FiltroVO filtroVO = filtroVOEstadoCuenta(numeroPrestamo, null, null, clientInfo);
        if(filtroVO != null){
            filtroVO.setFormato("PDF");
            filtroVO.setReportPath(pathImage);
            reporte = reportingServiceBeanService.consultaReporte("EstadoCuentaReport", filtroVO);
        }
        
        return reporte;
    }

    /**
     * Same flow as the current statement, but the date makes filtroVOEstadoCuenta query the
     * payments and ETL rows of the period that contains it.
     */
    public synchronized ReporteVO consultaEstadoCuentaPeriodosAnteriores(Double numeroPrestamo, Date fechaPeriodoAnterior, ClientInfoVO clientInfo) {
        
    	obtenerPathReporte();
    	
        ReporteVO reporte = null;
        FiltroVO filtroVO = filtroVOEstadoCuenta(numeroPrestamo, fechaPeriodoAnterior, null, clientInfo);  
        if(filtroVO != null){
            filtroVO.setFormato("PDF");
            filtroVO.setReportPath(pathImage);
            reporte = reportingServiceBeanService.consultaReporte("EstadoCuentaReport", filtroVO);
        }
        
        return reporte;
    }
     
    /**
     * Renders one HTML statement per loan and concatenates them into the first one's file. The ETL
     * service returns one row list per loan, matched to numeroPrestamoList by position; an entry
     * is skipped when its list is null, its loan number is null, or its index lies past the end of
     * numeroPrestamoList.
     */
    public synchronized ReporteVO consultaEstadoCuentaLote(List<Double> numeroPrestamoList, Boolean simulado, ClientInfoVO clientInfo) {
        
    	obtenerPathReporte();
    	
        String reportReturnNombre = "";
        ReporteVO reporte = new ReporteVO();
        ReporteVO reportReturn = new ReporteVO();

        // A null loan list leaves the size at 0, so every ETL entry is skipped and the empty
        // ReporteVO created above is returned.
        int prestamoSize = 0;
        if(numeroPrestamoList != null){
        	prestamoSize = numeroPrestamoList.size();
        }
        
        List<List<QuincenaEstadoCuentaVO>> quincenaEstadoCuentaListLote = actualizaSaldosETLService.actualizarSaldosEstadoCuentaLote(numeroPrestamoList, simulado, clientInfo);
        // A null result from the ETL service also returns the empty ReporteVO.
        if (quincenaEstadoCuentaListLote != null) {

            List<QuincenaEstadoCuentaVO> quincenaEstadoCuentaLista = null;
            for(int lEtl=0; lEtl<quincenaEstadoCuentaListLote.size(); lEtl++){
            	quincenaEstadoCuentaLista = quincenaEstadoCuentaListLote.get(lEtl);
	            if(quincenaEstadoCuentaLista != null && lEtl < prestamoSize && numeroPrestamoList.get(lEtl) != null){
		            // Passing the precomputed rows keeps filtroVOEstadoCuenta from calling the ETL
		            // service a second time for this loan.
		            FiltroVO filtroVO = filtroVOEstadoCuenta(numeroPrestamoList.get(lEtl), null, quincenaEstadoCuentaLista, clientInfo);
		            if(filtroVO != null){
		                // The HTML output is read back below as text lines.
		                filtroVO.setFormato("html");
		                filtroVO.setReportPath(pathImage);
		                reporte = reportingServiceBeanService.consultaReporte("EstadoCuentaReport", filtroVO);
		                
		                String nombreArchivo = reporte.getNombre();
		                
		                // Only index 0 supplies the returned report and the target file name; when
		                // index 0 is skipped, reportReturn stays the empty ReporteVO created
		                // above.
		                if(lEtl==0){
		                	reportReturn = reporte;
		                	reportReturnNombre = nombreArchivo;
		                }else{
	                        
	                        try{
	                            File file = new File(pathFile+nombreArchivo);
	                            if (file == null) {
	                                throw ExceptionFactory.getInstance().createException(505);
	                            }

	                            FileReader fr = new FileReader(file);
	                            if (fr == null) {
	                                throw ExceptionFactory.getInstance().createException(509);
	                            }
	                            
	                            // The whole file is read into memory before appending, one entry
	                            // per line, without its line terminator.
	                            ArrayList<String> listaLote = new ArrayList<String>();
	                            BufferedReader reader = new BufferedReader(fr);

	                            String linea = reader.readLine(); 
	                            while (linea != null) {
	                                listaLote.add(linea);
	                                linea = reader.readLine();
	                            }
	                            
	                            reader.close();

	                            FileWriter fichero = null;
	                            PrintWriter pw = null;
	                            
                                // The true flag opens the file in append mode, so each later
                                // loan's content goes after what the first report's file already
                                // holds.
                                fichero = new FileWriter(pathFile+reportReturnNombre,true);
                                pw = new PrintWriter(fichero);

                            	// print adds no line separator, so the lines of each file are
                            	// written back joined together.
                            	for (String line : listaLote) {
                                    pw.print(line);   
                                }
                                
                                fichero.close();
	                        }
	                        catch(java.io.FileNotFoundException ioe) {
	                            // A missing file is only logged; the loop goes on with the next
	                            // loan, and the returned report lacks that loan's content.
	                            Log.error("No se encontro el archivo del estado de cuenta");
	                        }
	                        catch(Exception e){
	                            Log.error(e.getMessage());
	                        }
		                }
		            }
	            }
            }
        }
        
        return reportReturn;
        
    }
    
    /**
     * Expands each numRenrivan into all its loans, then builds one combined batch report.
     */
    public synchronized ReporteVO consultaEstadoCuentaNumRenrivanLote(List<Integer> numRenrivanList, Boolean simulado, ClientInfoVO clientInfo){
    	// Stays null when no credit with a loan number is found for any of the given numbers,
    	// because the batch call is then skipped.
    	ReporteVO reporte = null;
    	
    	obtenerPathReporte();
    	
    	List<Double> numeroPrestamoList = new ArrayList<Double>();
    	
    	try{
    		// A null list throws here and, like any DAO failure, is turned into error 2136 by the
    		// catch below.
    		for(Integer numRenrivan : numRenrivanList){
    			CreditoOtorgado credOT = new CreditoOtorgado();
    			Derechohabiente derecho = new Derechohabiente();
    			derecho.setNumRenrivan(numRenrivan);
    			credOT.setDerechohabiente(derecho);
    		
    			// Probe matches only on derechohabiente.numRenrivan.
    			List<CreditoOtorgado> creditoOtorgadoList = creditoOtorgadoDAO.findByExample(credOT);
    			if(creditoOtorgadoList != null && creditoOtorgadoList.size() > 0){
    				for(int i=0; i<creditoOtorgadoList.size(); i++){
    					CreditoOtorgado creditoOtorgado = creditoOtorgadoList.get(i);
    					// Credits without a loan number are left out; no duplicates are removed
    					// when several numbers lead to the same loan.
    					if(creditoOtorgado != null && creditoOtorgado.getNumeroPrestamo() != null){
    						numeroPrestamoList.add(creditoOtorgado.getNumeroPrestamo());
    						System.out.println("<<<<<<<<<<<<<<<<< numero prestamo " + creditoOtorgado.getNumeroPrestamo());
    					}
    				}
    			}
    		}
                    
            if(numeroPrestamoList.size() > 0){
	    		// Calls the synchronized batch method on this same instance; Java monitors are
	    		// reentrant, so the lock already held here does not block it.
	    		reporte = consultaEstadoCuentaLote(numeroPrestamoList, simulado, clientInfo);
	    	}
    		
    	}catch(Exception e){
    		// Replaces any exception, including ones raised while rendering the batch, with error
    		// 2136; the original exception is not passed on.
    		throw ExceptionFactory.getInstance().createException(2136);
    	}
    	
    	return reporte;
    }

    
    
    /**
     * Logs the file path and both period bounds and returns a new, empty
     * EstadoCuentaPeriodoAnteriorVO without reading the file. A null file throws at getPath.
     */
    public EstadoCuentaPeriodoAnteriorVO consultaEstadoCuentaPeriodosAnteriores(File prestamos, int periodoInicio, int periodoFin) {
        Log.info("Consultando Estado de Cuenta de un periodo anterior");
        Log.debug("Archivo: "+prestamos.getPath());
        Log.debug("Periodo de Inicio: "+periodoInicio);
        Log.debug("Periodo de Fin: "+periodoFin);

        return new EstadoCuentaPeriodoAnteriorVO();
    }
    
    /**
     * Clears both paths, then loads /config.properties from the classpath and reads
     * reports.exportPath and reports.rutaPath. If the resource is absent, getResourceAsStream
     * returns null, load throws, and the generic catch logs the error, so both paths stay empty. A
     * missing key makes getProperty return null instead.
     */
    public synchronized void obtenerPathReporte(){
    	pathFile = "";
    	pathImage = "";
    	
    	InputStream is = null;
    	try {
            is = this.getClass().getResourceAsStream("/config.properties");
            prop.load(is);
            
            pathFile = prop.getProperty("reports.exportPath");
            pathImage = prop.getProperty("reports.rutaPath");
        } catch(java.io.FileNotFoundException ioe) {
            Log.error("No se encontro el archivo de propiedades");
        }
        catch(Exception e){
            Log.error(e.getMessage());
        }
    }


    /**
     * Builds the FiltroVO for one loan's statement as a chronological list of period rows. The
     * rows are an opening row from the grant date, one row per payment stretch, gap rows, split
     * rows where payments of different forms overlap, and a trailing row up to the current period.
     * Each row is then filled with accumulated interest, IVA and balance from the ETL rows. A
     * non-null quincenaEstadoCuentaListParam replaces the ETL call. DAO failures map to errors
     * 2136, 507 and 2141, and an empty payment list maps to 3015.
     */
    public synchronized FiltroVO filtroVOEstadoCuenta(Double numeroPrestamo, Date fechaPeriodoAnterior, List<QuincenaEstadoCuentaVO> quincenaEstadoCuentaListParam, ClientInfoVO clientInfo){
        Double saldoIvaReal = 0.0;
        Double saldoInicial = 0.0;
        Double saldoInteresReal = 0.0;
        Integer numQuincena = 0;
        Integer quincenasCaja = 0;
        Integer quincenasNomina = 0;
        // ciclo and ciclo2 hold, across all outer iterations, the j and i of the most recent split
        // pair, so that neither gets a plain row later; -1 matches no index.
        Integer ciclo=-1;
        Integer ciclo2=-1;
        // Set to 1 when a split happens. It is reset for every j, so after the inner loop it
        // reflects only the last j compared.
        Integer partir = 0;
        Quincena quincenaDesde = new Quincena();
        Quincena quincenaHasta = new Quincena();
        
        FiltroVO filtroVO = new FiltroVO();

        QuincenaEstadoCuentaVO quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();
        List<QuincenaEstadoCuentaVO> quincenaEstadoCuentaList = new ArrayList<QuincenaEstadoCuentaVO>();
        List<QuincenaEstadoCuentaVO> quincenaEstadoCuentaVOList = new ArrayList<QuincenaEstadoCuentaVO>();
        int maxQuincena = 0;
        int maxQuincenaCambio = 0;
        
        // A gap row is prepared inside the inner loop but added only right after the next plain
        // row. After the final reverse, that places it between the two payments it separates.
        boolean agregarQuincenaBlank = false;
        QuincenaEstadoCuentaVO quincenaBlankVO = new QuincenaEstadoCuentaVO();
        
        CreditoOtorgado creditoOtorgado = null;
        try{
            creditoOtorgado = creditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);
            
        }
        catch(Exception e){
            throw ExceptionFactory.getInstance().createException(2136);
        }
        
        // Starting balance for the opening row and for the first row matched to ETL data.
        saldoInicial = creditoOtorgado.getCapitalOriginal();

        
        CatRamo ramo = null;
        try{
            // Any failure on the way to the ramo, including a missing pagaduria, becomes error
            // 507.
            ramo = creditoOtorgado.getCatPagaduria().getCatRamo();
        }
        catch(Exception e){
            throw ExceptionFactory.getInstance().createException(507);
        }

        try{
            pensionado = ramoPensionadoDAO.esRamoPensionado(ramo.getIdCatRamo());
        }
        catch(Exception e){
            throw ExceptionFactory.getInstance().createException(507);
        }
        
        System.out.println("<<<<<<<<<<<< EstadoCuentaServiceImpl pensionado - " + pensionado);
        
        // Pensioner loans count months (12 a year) and all others count fortnights (24 a year).
        // maxQuincenaCambio is switched per row later when a loan moved from worker rows to
        // pensioner rows.
        if(pensionado){
        	maxQuincena = 12;
        	maxQuincenaCambio = 12;
        }else{
        	maxQuincena = 24;
        	maxQuincenaCambio = 24;
        }
        
        Integer anio = 0;
        Integer mes = 0;
        Integer dia = 0;
        Integer quincena = 0;
        Quincena q = Quincena.getQuincenaVencida(pensionado);
        Calendar cal2 = new GregorianCalendar();
        
        if(fechaPeriodoAnterior != null){
            cal2.setTime(fechaPeriodoAnterior);
            anio = cal2.get(Calendar.YEAR);
            mes = cal2.get(Calendar.MONTH);
            dia = cal2.get(Calendar.DAY_OF_MONTH);
            
        	// For fortnights this gives a 0-based index from the 0-based month: March 10 gives
        	// 2*2+0 = 4, March 20 gives 5 and January 5 gives 0. Pensioners use the 0-based month
        	// directly, so March gives 2.
        	if(maxQuincena == 24){
        		quincena = (mes+1)*2-2+dia/16;
        	}else{
        		quincena = mes;
        	}
        }
        else{
            // Without a date, the year and period come from Quincena.getQuincenaVencida, and cal2
            // holds today, which later bounds the trailing row.
            cal2.setTime(new Date());
            anio = q.anio;
            quincena = q.numQuincena;
        }
        
        
        List<PagoPrestamo> pagoPrestamoList = null;
        try{
            if(fechaPeriodoAnterior != null){
            	pagoPrestamoList = pagoPrestamoDAO.consultaEstadoPeriodoAnterior(numeroPrestamo, anio, quincena);
            }
            else{
            	pagoPrestamoList = pagoPrestamoDAO.consultaEstadoCuentaActual(numeroPrestamo);
            }
        }
        catch(Exception e){
            throw ExceptionFactory.getInstance().createException(2141);
        }        
        
        // No payments means no statement: the else branch throws error 3015.
        if(pagoPrestamoList != null && pagoPrestamoList.size() > 0){
            
            // Batch calls pass the rows the ETL service has already computed, so the service is
            // not called again.
            if(quincenaEstadoCuentaListParam == null){
                quincenaEstadoCuentaList = actualizaSaldosETLService.datosEstadoCuenta(numeroPrestamo, anio, quincena, clientInfo);
            }else{
                quincenaEstadoCuentaList = quincenaEstadoCuentaListParam;
            }

            boolean cambio = false;
            boolean cambioAPensionado = false;
            int hastaCambioAPensionado = 0;
            // Finds where a pensioner loan moved from worker rows to pensioner rows. The first
            // pensioner row after any non-pensioner row records the previous row's hasta: rows
            // flagged false (hasta 201520) and then true give 201520. The n-1 lookup never drops
            // below 0, because cambio can only be true on a pensioner row when an earlier row was
            // flagged false.
            if(pensionado){
        		if(quincenaEstadoCuentaList != null && quincenaEstadoCuentaList.size() > 0){
        			for(int n=0; n<quincenaEstadoCuentaList.size(); n++){
        				QuincenaEstadoCuentaVO quincenaEdoCta = quincenaEstadoCuentaList.get(n);
        				if(quincenaEdoCta != null){
        					if(quincenaEdoCta.getPensionado() == false){
        						cambio = true;
        					}
        					if(cambio && (quincenaEdoCta.getPensionado() == true) && !cambioAPensionado){
        						hastaCambioAPensionado = quincenaEstadoCuentaList.get(n-1).getHasta();
        						cambioAPensionado = true;
        					}
        				}
        			}
        		}
            }

            System.out.println("<<<<<<<<<<< cambio de trabajador a pensionado - " + hastaCambioAPensionado);

            // Sorting by start in ascending order and then reversing puts the latest-starting
            // payment at index 0 and the earliest at the end. Every index rule below relies on
            // this order.
            ordenaListaPagos(pagoPrestamoList);
            Collections.reverse(pagoPrestamoList);

            Date fechaOtorgamiento = creditoOtorgado.getFechaOtorgamiento();
            Calendar cal = new GregorianCalendar();
            cal.setTime(fechaOtorgamiento);

            // The trailing row starts one period after the end of the latest-starting payment: an
            // end of 2015/24 with 24 periods gives 201601.
            Integer desde = pagoPrestamoList.get(0).getAnioFin() * 100 + pagoPrestamoList.get(0).getQuincenaFin();
            desde = sumaQuincenaAnio(obtieneAnioQuincena(desde.toString()), obtieneQuincenaQuincena(desde.toString()),
                    maxQuincena);
            
            Integer hasta;
            if(pensionado){
            	hasta = cal2.get(Calendar.YEAR)*100 + cal2.get(Calendar.MONTH);
            }else{
            	// March 10 gives 201504, and March 20 to 31 give 201505. For
            	// pensioners, month is 0-based, so March gives 201502.
            	hasta = cal2.get(Calendar.YEAR)*100 + (cal2.get(Calendar.MONTH)*2+Math.min(cal2.get(Calendar.DAY_OF_MONTH)/15, 1));
            }

            quincenaDesde = new Quincena(obtieneAnioQuincena(desde.toString()), obtieneQuincenaQuincena(desde.toString())); 
            // quincenaHasta is the period before hasta: March 20 gives period 4, one less than the
            // 5 in hasta. For pensioners, March gives month 1.
            quincenaHasta = new Quincena(cal2.get(Calendar.YEAR), pensionado ? cal2.get(Calendar.MONTH) - 1 : cal2.get(Calendar.MONTH) * 2 + Math.min(cal2.get(Calendar.DAY_OF_MONTH) / 15, 1) - 1);         
            numQuincena = Quincena.quincenasEntre(quincenaDesde, quincenaHasta, pensionado); 

            // Every quincenasEntre result in this method is raised by one before it is stored as
            // numQuincenas.
            numQuincena = numQuincena +1;
            
            
            // This first row covers the periods from after the last payment up to now, with no
            // payments. After the final reverse it becomes the last row.
            quincenaEstadoCuentaVO.setPagoNomina(0.0);
            quincenaEstadoCuentaVO.setPagoCaja(0.0);
            quincenaEstadoCuentaVO.setPagos(0.0);
            quincenaEstadoCuentaVO.setDesde(desde);
            quincenaEstadoCuentaVO.setHasta(hasta);
            quincenaEstadoCuentaVO.setQuincenasCaja(0);
            quincenaEstadoCuentaVO.setQuincenasNomina(0);
            quincenaEstadoCuentaVO.setNumQuincenas(numQuincena);
            quincenaEstadoCuentaVO.setSaldoInicial(0.0);
            quincenaEstadoCuentaVO.setExcencionInteres(0.0);
            quincenaEstadoCuentaVO.setPensionado(pensionado);
            quincenaEstadoCuentaVOList.add(quincenaEstadoCuentaVO);
            quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();

            // Parallel lists that record each pair where an older payment ends in the same period
            // a newer one starts. They hold the newer index, the older index, the older amount and
            // the newer payment's form, and are read after the inner loop to merge that shared
            // period into the newer payment's row.
            List<Integer> tIndexI = new ArrayList<Integer>();
            List<Integer> tIndexJ = new ArrayList<Integer>();
            List<Double> tPagoI = new ArrayList<Double>();
            List<Integer> tFormaPagoI = new ArrayList<Integer>();
            Double tPagoN = 0.0;
            Double tPagoC = 0.0;
            
            System.out.println("Lista de pagos que obtiene Tomas");
            
            //En una primer iteración se calculan pagos obtenidos en el mismo periodo (quincena+año).
            for(int i=0;i<pagoPrestamoList.size();i++){

                System.out.println("*************************");
                System.out.println("********** anio inicio "+pagoPrestamoList.get(i).getAnioInicio());
                System.out.println("********** quincena inicio "+pagoPrestamoList.get(i).getQuincenaInicio());
                System.out.println("********** anio fin "+pagoPrestamoList.get(i).getAnioFin());
                System.out.println("********** quincena fin "+pagoPrestamoList.get(i).getQuincenaFin());
                System.out.println("********** forma pago "+pagoPrestamoList.get(i).getFormaPago().getIdFormaPag());
                System.out.println("********** monto "+pagoPrestamoList.get(i).getMonto());
                System.out.println("********** monto "+pagoPrestamoList.get(i).getMonto());
                System.out.println("********** id "+pagoPrestamoList.get(i).getIdPagoPrestamo());
                System.out.println("*************************");

                // The form counters restart for each payment i and grow across its split, merged
                // and plain rows.
                quincenasCaja = 0;
                quincenasNomina = 0;
                for(int j=0;j<pagoPrestamoList.size();j++){
                    
                    partir = 0;
                    // Only pairs with different payment form ids can be split. Throughout, form id
                    // 1 fills pagoNomina and any other id fills pagoCaja.
                    if(pagoPrestamoList.get(i).getFormaPago().getIdFormaPag() 
                            != pagoPrestamoList.get(j).getFormaPago().getIdFormaPag() ){

                        //instancio todas las variables desde (anio y quincena inicio) y hasta (anio y quincena fin) para empezar la comparación
                        Integer desdei = pagoPrestamoList.get(i).getAnioInicio()*100 + pagoPrestamoList.get(i).getQuincenaInicio();
                        Integer hastai = pagoPrestamoList.get(i).getAnioFin()*100 + pagoPrestamoList.get(i).getQuincenaFin();
                        Integer desdej = pagoPrestamoList.get(j).getAnioInicio()*100 + pagoPrestamoList.get(j).getQuincenaInicio();
                        Integer hastaj = pagoPrestamoList.get(j).getAnioFin()*100 + pagoPrestamoList.get(j).getQuincenaFin();

                        // Payment j starts strictly inside i's range, after i starts, and i was
                        // not the j of the most recent split. Example: i covers 201501-201510 and
                        // j covers 201505-201508. The rows become 201501-201505 with i's amount,
                        // then 201505-201508 carrying both amounts, because j ends first.
                        if(hastai > desdej && ciclo !=i && desdej > desdei ){
                            //Si el [anio fin + quincena fin] del pago i es mayor a [anio inicial + quincena inicio] del pago j e i diferente del ciclo
                            //se presupone swap entre i & j sin ser consecutivo
                            
                            ciclo2 = i;
                            ciclo=j;
                            partir = 1;

                        	desde = pagoPrestamoList.get(i).getAnioInicio() * 100 + pagoPrestamoList.get(i).getQuincenaInicio();
                            hasta = pagoPrestamoList.get(j).getAnioInicio() * 100 + pagoPrestamoList.get(j).getQuincenaInicio();
                            
                            Boolean cajaNom;
                            Double pago;
                            
                            if(pagoPrestamoList.get(i).getFormaPago().getIdFormaPag().intValue()==1){
                            	quincenaEstadoCuentaVO.setPagoNomina(pagoPrestamoList.get(i).getMonto());
                            	quincenaEstadoCuentaVO.setPagoCaja(0.0);
                                // This pago is replaced below once numQuincena has been recomputed
                                // for the split range.
                                pago = numQuincena*pagoPrestamoList.get(i).getMonto();
                                cajaNom=true;
                            }else{
                                quincenaEstadoCuentaVO.setPagoNomina(0.0);
                                quincenaEstadoCuentaVO.setPagoCaja(pagoPrestamoList.get(i).getMonto());
                                pago = numQuincena*pagoPrestamoList.get(i).getMonto();
                                cajaNom=false;
                            }

                            if(cajaNom){
                                quincenasNomina++;
                            }else{
                                quincenasCaja++;
                            }

				            quincenaDesde = new Quincena(pagoPrestamoList.get(i).getAnioInicio(), pagoPrestamoList.get(i).getQuincenaInicio()); 
				            quincenaHasta = new Quincena(pagoPrestamoList.get(j).getAnioInicio(), pagoPrestamoList.get(j).getQuincenaInicio());
				            numQuincena = Quincena.quincenasEntre(quincenaDesde, quincenaHasta, pensionado);
				            numQuincena = numQuincena +1;

	                        pago = numQuincena*pagoPrestamoList.get(i).getMonto();
	   
                            quincenaEstadoCuentaVO.setQuincenasCaja(quincenasCaja);
                            quincenaEstadoCuentaVO.setQuincenasNomina(quincenasNomina);
                            quincenaEstadoCuentaVO.setPagos(pago);
                            quincenaEstadoCuentaVO.setDesde(desde);
                            quincenaEstadoCuentaVO.setHasta(hasta);
                            quincenaEstadoCuentaVO.setNumQuincenas(numQuincena);
                            quincenaEstadoCuentaVO.setExcencionInteres(0.0);
                            quincenaEstadoCuentaVO.setPensionado(pensionado);
                            quincenaEstadoCuentaVOList.add(quincenaEstadoCuentaVO);
                            quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();

	                        //En una segunda iteración se valida si el hastai es mas grande que el hastaj y entonces se hace un swap
                            if(hastai > hastaj){

                                desde = pagoPrestamoList.get(j).getAnioInicio() * 100 + pagoPrestamoList.get(j).getQuincenaInicio();
                                hasta = pagoPrestamoList.get(j).getAnioFin() * 100 + pagoPrestamoList.get(j).getQuincenaFin();
                                
                                if(pagoPrestamoList.get(j).getFormaPago().getIdFormaPag().intValue()==1){
                            		quincenaEstadoCuentaVO.setPagoNomina(pagoPrestamoList.get(j).getMonto());
                            		quincenaEstadoCuentaVO.setPagoCaja(pagoPrestamoList.get(i).getMonto());	                                
	                                pago = numQuincena*pagoPrestamoList.get(i).getMonto();
	                                cajaNom = true;
                                }else{
                            		quincenaEstadoCuentaVO.setPagoNomina(pagoPrestamoList.get(i).getMonto());
                            		quincenaEstadoCuentaVO.setPagoCaja(pagoPrestamoList.get(j).getMonto());
	                                pago = numQuincena*pagoPrestamoList.get(j).getMonto();
                                	cajaNom=false;
                                }
                                

                                if(cajaNom){
                                    quincenasNomina++;
                                }else{
                                    quincenasCaja++;
                                }                                
                                
					            quincenaDesde = new Quincena(pagoPrestamoList.get(j).getAnioInicio(), pagoPrestamoList.get(j).getQuincenaInicio()); 
					            quincenaHasta = new Quincena(pagoPrestamoList.get(j).getAnioFin(), pagoPrestamoList.get(j).getQuincenaFin());
					            numQuincena = Quincena.quincenasEntre(quincenaDesde, quincenaHasta, pensionado);
					            numQuincena = numQuincena +1;

		                        pago = numQuincena*pagoPrestamoList.get(i).getMonto();
		                        
                                quincenaEstadoCuentaVO.setQuincenasCaja(quincenasCaja);
                                quincenaEstadoCuentaVO.setQuincenasNomina(quincenasNomina);
		                        quincenaEstadoCuentaVO.setPagos(pago);
		                        quincenaEstadoCuentaVO.setDesde(desde);
		                        quincenaEstadoCuentaVO.setHasta(hasta);
		                        quincenaEstadoCuentaVO.setNumQuincenas(numQuincena);
                            	quincenaEstadoCuentaVO.setExcencionInteres(0.0);
		                        quincenaEstadoCuentaVO.setPensionado(pensionado);
		                        quincenaEstadoCuentaVOList.add(quincenaEstadoCuentaVO);
		                        quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();

                            }
                            else{
                                	
                        		desde = pagoPrestamoList.get(j).getAnioInicio() * 100 + pagoPrestamoList.get(j).getQuincenaInicio();
                                hasta = pagoPrestamoList.get(i).getAnioFin() * 100 + pagoPrestamoList.get(i).getQuincenaFin();

                                if(pagoPrestamoList.get(j).getFormaPago().getIdFormaPag().intValue()==1){
	                            	quincenaEstadoCuentaVO.setPagoNomina(pagoPrestamoList.get(j).getMonto());
	                            	quincenaEstadoCuentaVO.setPagoCaja(pagoPrestamoList.get(i).getMonto());	                                
	                                pago = numQuincena*pagoPrestamoList.get(j).getMonto();
	                                cajaNom = true;
                                }
                                else{
	                            	quincenaEstadoCuentaVO.setPagoNomina(pagoPrestamoList.get(i).getMonto());
	                            	quincenaEstadoCuentaVO.setPagoCaja(pagoPrestamoList.get(j).getMonto());
	                                pago = numQuincena*pagoPrestamoList.get(j).getMonto();
                                    cajaNom=false;
                                }
                                

                                if(cajaNom){
                                    quincenasNomina++;
                                }else{
                                    quincenasCaja++;
                                }                                
                                
					            quincenaDesde = new Quincena(pagoPrestamoList.get(j).getAnioInicio(), pagoPrestamoList.get(j).getQuincenaInicio()); 
					            quincenaHasta = new Quincena(pagoPrestamoList.get(i).getAnioFin(), pagoPrestamoList.get(i).getQuincenaFin());
					            numQuincena = Quincena.quincenasEntre(quincenaDesde, quincenaHasta, pensionado);
					            numQuincena = numQuincena +1;

		                        pago = numQuincena*pagoPrestamoList.get(i).getMonto();

		                        quincenaEstadoCuentaVO.setPagos(pago);
		                        quincenaEstadoCuentaVO.setDesde(desde);
		                        quincenaEstadoCuentaVO.setHasta(hasta);
		                        quincenaEstadoCuentaVO.setNumQuincenas(numQuincena);
                            	quincenaEstadoCuentaVO.setExcencionInteres(0.0);
                            	quincenaEstadoCuentaVO.setPensionado(pensionado);
		                        quincenaEstadoCuentaVOList.add(quincenaEstadoCuentaVO);
		                        quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();

                            }
                        }
                                
                    }

                    //comparar pago(i) con pago(i+1)
                    // se repiten anio-quincena 
                    if(i == j -1){
                    	Integer desdei = pagoPrestamoList.get(i).getAnioInicio()*100 + pagoPrestamoList.get(i).getQuincenaInicio();
                        Integer desdej = pagoPrestamoList.get(j).getAnioInicio()*100 + pagoPrestamoList.get(j).getQuincenaInicio();
                        Integer hastai = pagoPrestamoList.get(i).getAnioFin()*100 + pagoPrestamoList.get(i).getQuincenaFin();
                    	Integer hastaj = pagoPrestamoList.get(j).getAnioFin()*100 + pagoPrestamoList.get(j).getQuincenaFin();
                    	
                        
                    	// The older payment ends in the period where the newer one starts, and did
                    	// not itself start there: for example, i covers 201505-201510 and j covers
                    	// 201501-201505. j's row is later cut to end at 201504, and j's amount is
                    	// added to i's row.
                    	if(desdei.compareTo(hastaj) == 0 && desdej.compareTo(hastaj) != 0){
                    	
                    		tIndexI.add(i);
                    		tIndexJ.add(j);
                    		tPagoI.add(pagoPrestamoList.get(j).getMonto());
                    		tFormaPagoI.add(pagoPrestamoList.get(i).getFormaPago().getIdFormaPag());

                    	}
                    	else if( (desdei-hastaj) != 1 ){
                            //quincenas faltantes

                            if(pensionado && (!cambio || hastaCambioAPensionado < hastai)){
                            	maxQuincenaCambio = 12;
                            }else{
                            	maxQuincenaCambio = 24;
                            }
                            
                    		// A year wrap such as 201524 to 201601 has a difference other than 1
                    		// yet is consecutive, so it must not create a gap row. A real gap runs
                    		// from the period after hastaj to the one before desdei: 201503 and
                    		// 201507 give 201504 to 201506.
                    		if(!quincenaConsecutiva(obtieneAnioQuincena(hastaj.toString()), obtieneQuincenaQuincena(hastaj.toString()),
                                        obtieneAnioQuincena(desdei.toString()), obtieneQuincenaQuincena(desdei.toString()), maxQuincenaCambio)){
                                        
                                desde = sumaQuincenaAnio(obtieneAnioQuincena(hastaj.toString()), obtieneQuincenaQuincena(hastaj.toString()), maxQuincenaCambio);
                                hasta = restaQuincenaAnio(obtieneAnioQuincena(desdei.toString()), obtieneQuincenaQuincena(desdei.toString()), maxQuincenaCambio);

					            quincenaDesde = new Quincena(obtieneAnioQuincena(desde.toString()), obtieneQuincenaQuincena(desde.toString())); 
					            quincenaHasta = new Quincena(obtieneAnioQuincena(hasta.toString()), obtieneQuincenaQuincena(hasta.toString()));
					            numQuincena = Quincena.quincenasEntre(quincenaDesde, quincenaHasta, pensionado);

                                numQuincena = numQuincena +1;
                                
                                quincenaBlankVO.setPagoCaja(0.0);
                                quincenaBlankVO.setPagoNomina(0.0);
                                quincenaBlankVO.setQuincenasCaja(0);
                                quincenaBlankVO.setQuincenasNomina(0);
		                        quincenaBlankVO.setPagos(0.0);
		                        quincenaBlankVO.setDesde(desde);
		                        quincenaBlankVO.setHasta(hasta);
		                        quincenaBlankVO.setNumQuincenas(numQuincena);
                                quincenaBlankVO.setExcencionInteres(0.0);
                                quincenaBlankVO.setPensionado(pensionado);
                                agregarQuincenaBlank = true;
                            }
                    	}
                        
                    }
                }
                
                //Se agregan los pagos que no se partieron por traslape con otra forma de pago
                
                tPagoN = 0.0;
                tPagoC = 0.0;

            	if(tIndexI.contains(i)){
            		if(tFormaPagoI.get(tIndexI.indexOf(i)).intValue() == 1){
            			tPagoN = tPagoI.get(tIndexI.indexOf(i));
            		}else{
            			tPagoC = tPagoI.get(tIndexI.indexOf(i));
            		}
            	}
                
                // A plain row is added only when the last comparison did not split and i is not
                // part of the most recent split pair.
                if(partir ==0 && ciclo !=i && ciclo2 !=i){

                    hasta = pagoPrestamoList.get(i).getAnioFin() * 100 + pagoPrestamoList.get(i).getQuincenaFin();

                    // When this payment was the older side of a shared-period pair, its last
                    // period belongs to the newer row, so its end moves back by one: 201505
                    // becomes 201504.
                    if(tIndexJ.contains(i)){
                			hasta = restaQuincenaAnio(obtieneAnioQuincena(hasta.toString()), obtieneQuincenaQuincena(hasta.toString()), maxQuincena);
                    }
                	
                    desde = pagoPrestamoList.get(i).getAnioInicio() * 100 + pagoPrestamoList.get(i).getQuincenaInicio();

                            Boolean cajaNom;
                            if(pagoPrestamoList.get(i).getFormaPago().getIdFormaPag().intValue()==1){
                            	quincenaEstadoCuentaVO.setPagoNomina(pagoPrestamoList.get(i).getMonto()+ tPagoN );
                            	quincenaEstadoCuentaVO.setPagoCaja(0.0);
                                cajaNom=true;
                            }else{
                                quincenaEstadoCuentaVO.setPagoCaja(pagoPrestamoList.get(i).getMonto()+tPagoC);
                                quincenaEstadoCuentaVO.setPagoNomina(0.0);
                                cajaNom=false;
                            }

                            if(cajaNom){
                                quincenasNomina++;
                            }else{
                                quincenasCaja++;
                            }
                            
                    		// The merged shared period is counted once more under this payment's
                    		// form.
                    		if(tIndexI.contains(i)){
                        		if(tFormaPagoI.get(tIndexI.indexOf(i)).intValue() == 1){
                        			quincenasNomina++;
                        		}else{
                        			quincenasCaja++;
                        		}
                        	}
                             
                		if(tIndexJ.contains(i)){
	                        quincenaHasta = new Quincena(obtieneAnioQuincena(hasta.toString()), obtieneQuincenaQuincena(hasta.toString()));
                		} 
                		else{
	                        quincenaHasta = new Quincena(pagoPrestamoList.get(i).getAnioFin(), pagoPrestamoList.get(i).getQuincenaFin());
                    	}
                        
                        quincenaDesde = new Quincena(pagoPrestamoList.get(i).getAnioInicio(), pagoPrestamoList.get(i).getQuincenaInicio());

                        numQuincena = Quincena.quincenasEntre(quincenaDesde, quincenaHasta, pensionado);
                        numQuincena = numQuincena +1;
                        
                        // Merged amounts are added once, not once per period: 6 periods of 100
                        // plus a merged 80 gives 680.
                        Double pago = numQuincena*pagoPrestamoList.get(i).getMonto()+tPagoN+tPagoC;
                        
                        quincenaEstadoCuentaVO.setQuincenasCaja(quincenasCaja);
                        quincenaEstadoCuentaVO.setQuincenasNomina(quincenasNomina);
                        quincenaEstadoCuentaVO.setPagos(pago);
                        quincenaEstadoCuentaVO.setDesde(desde);
                        quincenaEstadoCuentaVO.setHasta(hasta);
                        quincenaEstadoCuentaVO.setNumQuincenas(numQuincena);
                        quincenaEstadoCuentaVO.setSaldoInicial(0.0);
                    	quincenaEstadoCuentaVO.setExcencionInteres(0.0);
                        // Rows of a pensioner loan that end after the move point, or that belong
                        // to a loan with no move, are flagged as pensioner; all others are flagged
                        // as worker.
                        if(pensionado && (!cambio || hastaCambioAPensionado < hasta)){
                        	quincenaEstadoCuentaVO.setPensionado(true);
                        }else{
                        	quincenaEstadoCuentaVO.setPensionado(false);
                        }
                        
                        quincenaEstadoCuentaVOList.add(quincenaEstadoCuentaVO);
                        quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();
                        
                        // The pending gap row goes right after this row, which puts it before this
                        // row once the list is reversed.
                        if(agregarQuincenaBlank){
                        	quincenaEstadoCuentaVOList.add(quincenaBlankVO);
                        	quincenaBlankVO = new QuincenaEstadoCuentaVO();
                        	agregarQuincenaBlank = false;
                        }
                }

            }
            
            // The opening row runs from the grant date to the period before the earliest-starting
            // payment, which is at the end of the list.
            int lastIndex = pagoPrestamoList.size()-1;
            hasta = pagoPrestamoList.get(lastIndex).getAnioInicio() * 100 + pagoPrestamoList.get(lastIndex).getQuincenaInicio();

            // From the grant date, month*2 + day/16 + 1 gives the fortnight: March 10 gives 5 and
            // March 20 gives 6.
            quincenaDesde = new Quincena(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)*2 +cal.get(Calendar.DAY_OF_MONTH)/16 +1);
            quincenaHasta = new Quincena(pagoPrestamoList.get(lastIndex).getAnioInicio(), pagoPrestamoList.get(lastIndex).getQuincenaInicio()-1);

        	// Pensioner rows use the 1-based month of the grant date, so a March 2015 grant gives
        	// 201503.
        	if(pensionado && (!cambio || hastaCambioAPensionado < hasta)){
        		desde = cal.get(Calendar.YEAR)*100 + cal.get(Calendar.MONTH)+1;
        		maxQuincenaCambio = 12;
                numQuincena = Quincena.quincenasEntre(quincenaDesde, quincenaHasta, true);
        		quincenaEstadoCuentaVO.setPensionado(true);
        	}else{
        		desde = cal.get(Calendar.YEAR)*100 + (cal.get(Calendar.MONTH)*2 +cal.get(Calendar.DAY_OF_MONTH)/16 +1);
        		maxQuincenaCambio = 24;
                numQuincena = Quincena.quincenasEntre(quincenaDesde, quincenaHasta, false);
        		quincenaEstadoCuentaVO.setPensionado(false);
        	}
        	
                // hasta moves back one period, using the count chosen above: an earliest start of
                // 201501 gives 201424 for workers and 201412 for pensioners.
                hasta = restaQuincenaAnio(obtieneAnioQuincena(hasta.toString()), obtieneQuincenaQuincena(hasta.toString()), maxQuincenaCambio);

                numQuincena = numQuincena +1;

            quincenaEstadoCuentaVO.setPagoNomina(0.0);
            quincenaEstadoCuentaVO.setPagoCaja(0.0);
            quincenaEstadoCuentaVO.setPagos(0.0);
            quincenaEstadoCuentaVO.setDesde(desde);
            quincenaEstadoCuentaVO.setHasta(hasta);
            quincenaEstadoCuentaVO.setQuincenasCaja(0);
            quincenaEstadoCuentaVO.setQuincenasNomina(0);
            quincenaEstadoCuentaVO.setNumQuincenas(numQuincena);
            // Only this opening row starts from the loan's original capital.
            quincenaEstadoCuentaVO.setSaldoInicial(saldoInicial);
    		quincenaEstadoCuentaVO.setExcencionInteres(0.0);
            quincenaEstadoCuentaVOList.add(quincenaEstadoCuentaVO);
            quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();
            
            // Reversing puts the rows in chronological order: the opening row first and the
            // current trailing row last.
            Collections.reverse(quincenaEstadoCuentaVOList);

            System.out.println("Elementos de quincenaEstadoCuentaList Lista de SaldosETL");

            List<Integer> anioIVAList;
		    List<Double> montoIVAList;
		    int i = 0;
            // Walks the ETL rows in order, with i pointing at the next statement row to fill. IVA
            // and interest accumulate until an ETL row's hasta equals that statement row's hasta.
            // That row then receives the sums, the ETL balance and IVA lists, and the previous
            // matched balance as its starting balance. With ETL hastas 201501 (IVA 10) and 201502
            // (IVA 12) and a row ending 201502, that row gets IVA 22.
            for(int j=0; j<quincenaEstadoCuentaList.size(); j++){
				QuincenaEstadoCuentaVO quincenaEstadoCuenta = quincenaEstadoCuentaList.get(j);
		
		        System.out.println("<<<<<<<<<<" + " hasta " + quincenaEstadoCuenta.getHasta());
		        System.out.println("<<<<<<<<<<" + " iva ordinario " + quincenaEstadoCuenta.getIvaOrdinario());
		        System.out.println("<<<<<<<<<<" + " interes ordinario " + quincenaEstadoCuenta.getInteresOrdinario());
		        System.out.println("<<<<<<<<<<" + " exencion interes " + quincenaEstadoCuenta.getExcencionInteres());
				System.out.println("<<<<<<<<<<" + " saldo inicial " + quincenaEstadoCuenta.getSaldoInicial());
				System.out.println("<<<<<<<<<<" + " pensionado " + quincenaEstadoCuenta.getPensionado());
                
				System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

                saldoIvaReal += quincenaEstadoCuenta.getIvaOrdinario();
                saldoInteresReal += quincenaEstadoCuenta.getInteresOrdinario();
                
			    anioIVAList = quincenaEstadoCuenta.getAnioIVAList();
			    montoIVAList = quincenaEstadoCuenta.getMontoIVAList();
            
				if(i < quincenaEstadoCuentaVOList.size() && quincenaEstadoCuenta.getHasta().equals(quincenaEstadoCuentaVOList.get(i).getHasta())){
				    quincenaEstadoCuentaVOList.get(i).setIvaOrdinario( saldoIvaReal );
				    quincenaEstadoCuentaVOList.get(i).setInteresOrdinario(saldoInteresReal );
                
					quincenaEstadoCuentaVOList.get(i).setSaldo(quincenaEstadoCuenta.getSaldo());
				    quincenaEstadoCuentaVOList.get(i).setSaldoInicial(saldoInicial);
				    quincenaEstadoCuentaVOList.get(i).setAnioIVAList(anioIVAList);
				    quincenaEstadoCuentaVOList.get(i).setMontoIVAList(montoIVAList);
					quincenaEstadoCuentaVOList.get(i).setExcencionInteres(quincenaEstadoCuenta.getExcencionInteres());				    

                    // The next matched row starts from this row's closing balance.
                    saldoInicial = quincenaEstadoCuenta.getSaldo();
		            saldoIvaReal = 0.0;
                    saldoInteresReal = 0.0;
			        i++;
			    }
			    
		    }
		    
		    // Rows the merge never reached, and gap rows, get zero instead of null for these five
		    // fields.
		    for(int ii = 0; ii < (quincenaEstadoCuentaVOList.size()); ii++){ 
    		    if(quincenaEstadoCuentaVOList.get(ii).getInteresOrdinario() == null){
    		        quincenaEstadoCuentaVOList.get(ii).setInteresOrdinario(new Double(0));
    		    }
    		    if(quincenaEstadoCuentaVOList.get(ii).getIvaOrdinario() == null){
    		        quincenaEstadoCuentaVOList.get(ii).setIvaOrdinario(new Double(0));
    		    }
    		    if(quincenaEstadoCuentaVOList.get(ii).getSaldo() == null){
    		        quincenaEstadoCuentaVOList.get(ii).setSaldo(new Double(0));
                }
                if(quincenaEstadoCuentaVOList.get(ii).getSaldoInicial() == null){
                    quincenaEstadoCuentaVOList.get(ii).setSaldoInicial(new Double(0));
                }
    		    if(quincenaEstadoCuentaVOList.get(ii).getExcencionInteres() == null){
    		    	quincenaEstadoCuentaVOList.get(ii).setExcencionInteres(new Double(0));
    		    }
		    }

		    // The newest row, which is the no-payment row built first, takes the loan's overall
		    // flag.
		    quincenaEstadoCuentaVOList.get(quincenaEstadoCuentaVOList.size()-1).setPensionado(pensionado);

            filtroVO.setQuincenaEstadoCuentaVO(quincenaEstadoCuentaVOList);
            filtroVO.setReportName("EstadoCuentaReport");
            filtroVO.setCreditoOtorgado(creditoOtorgado);
            
            return filtroVO;
        }
        else{
            throw ExceptionFactory.getInstance().createException(3015);
        }
    }
    
    /**
     * Sorts the payments in place, ascending by anioInicio and then by quincenaInicio, read
     * through reflection on obj1's class. A reflection failure prints the stack trace and counts
     * the pair as equal, and so do values that are not Comparable.
     */
    public void ordenaListaPagos(List<PagoPrestamo> lista){
        Collections.sort(lista, new Comparator(){
            public int compare(Object obj1, Object obj2){

                   Class clase = obj1.getClass();
                   try {          
                      Method getAnioInicio = clase.getMethod("getAnioInicio");
                      Method getQuincenaInicio = clase.getMethod("getQuincenaInicio");

                      Object anio1 = getAnioInicio.invoke(obj1);
                      Object quincena1 = getQuincenaInicio.invoke(obj1);
                      Object anio2 = getAnioInicio.invoke(obj2);
                      Object quincena2 = getQuincenaInicio.invoke(obj2);

                      if(anio1 instanceof Comparable && quincena1 instanceof Comparable && anio2 instanceof Comparable && quincena2 instanceof Comparable  ) {
                         Comparable a1 = (Comparable)anio1;
                         Comparable q1 = (Comparable)quincena1;
                         Comparable a2 = (Comparable)anio2;
                         Comparable q2 = (Comparable)quincena2;
                         if(a1.compareTo(a2) == 0){
                            return q1.compareTo(q2);
                         }
                         else{
                            return a1.compareTo(a2);
                         }
                      }
                   }catch(Exception e) {
                      e.printStackTrace();
                   }

                   return 0;
            }
       });
    }

    
    /**
     * True only for a year wrap, where desde is the last period of its year and hasta is period 1
     * of the next: (2015, 24, 2016, 1, 24) gives true. Adjacent periods within one year, such as 5
     * and 6, give false; the caller handles those with its difference-of-1 test.
     */
    public boolean quincenaConsecutiva(int desdeAnio, int desdeQuincena, int hastaAnio, int hastaQuincena, int quincenaMaximaAnio){
    	
           if( (desdeAnio + 1) == hastaAnio ){
                   if( (desdeQuincena == quincenaMaximaAnio) && (hastaQuincena == 1) ){
                           return true;
                   }
           }

       return false;
   }
    
    
    /**
     * Returns the next period packed as year*100+period. Any period at or above the maximum rolls
     * over to period 1 of the next year: (2015, 24, 24) gives 201601 and (2015, 7, 24) gives
     * 201508.
     */
    public int sumaQuincenaAnio(int anio, int quincena, int quincenaMaximaAnio){
        int anioPrimeraQuincenaAnio = anio;
        int quincenaPrimeraQuincenaAnio = quincena;
        
        if(quincenaPrimeraQuincenaAnio >= quincenaMaximaAnio){
            anioPrimeraQuincenaAnio++;
            quincenaPrimeraQuincenaAnio = 1;
        }else{
            quincenaPrimeraQuincenaAnio++;
        }
        
        return (anioPrimeraQuincenaAnio * 100 + quincenaPrimeraQuincenaAnio);         
    }


    /**
     * Returns the previous period packed as year*100+period. Period 1 rolls back to the maximum of
     * the year before, so (2016, 1, 12) gives 201512. Period 0 is simply decremented, so (2015, 0,
     * 24) gives 201499.
     */
    public int restaQuincenaAnio(int anio, int quincena, int quincenaMaximaAnio){
    	int anioPrimeraQuincenaAnio = anio;
        int quincenaPrimeraQuincenaAnio = quincena;
        
        if(quincenaPrimeraQuincenaAnio==1){
            quincenaPrimeraQuincenaAnio = quincenaMaximaAnio;
            anioPrimeraQuincenaAnio--;
        }else{
            quincenaPrimeraQuincenaAnio--;
        }
        
        return (anioPrimeraQuincenaAnio * 100 + quincenaPrimeraQuincenaAnio);         
    }

    
    /**
     * Takes the first four characters of a packed period as the year, so "201507" gives 2015.
     * Null, empty, or five characters or fewer give 0; non-digit text makes parseInt throw
     * NumberFormatException.
     */
    public int obtieneAnioQuincena(String quincena){
        String sAnio;
        if(quincena == null || quincena.equals("") || quincena.length()<=5){
            return(0);
        }
        sAnio = quincena.toString().substring(0, 4);

        return Integer.parseInt(sAnio);
    }

    /**
     * Returns everything after the first four characters as the period, so "201507" gives 7 and
     * "2015123" gives 123. Short or missing input gives 0, as for the year.
     */
    public int obtieneQuincenaQuincena(String quincena){
        String sQuincena;
        if(quincena == null || quincena.equals("") || quincena.length()<=5){
            return(0);
        }
        sQuincena= quincena.toString().substring(4);

        return Integer.parseInt(sQuincena);
    }
    
    
}
