/*
 * Builds a monthly per-loan-type report of concept amounts and writes it as a space-separated text
 * file. Four DAO queries return pipe-delimited strings, which construyeListas turns into arrays:
 * field 0 is the loan type, 1 a status where "2" marks overdue rows, 2 an amount and 3 the term
 * "L" or "C". generaReporte walks each distinct type and sums amounts through obtenCarteraTotal
 * into concepts 1 to 8. It then hands the rows to generaArchivo, which writes them into the
 * directory read from config.properties. The getKey methods share one Properties object that is
 * reloaded on each call. contaduria separately copies two report templates into that same
 * directory.
 */
package net.evdator.application.service.impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICarteraDetalleDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.service.ActualizacionValorReservaGarantiaService;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Spring injects both DAOs by qualifier name; the only other instance state is prop, so concurrent
 * calls share nothing but that object.
 */
public class ActualizacionValorReservaGarantiaServiceImp implements ActualizacionValorReservaGarantiaService {

	/* Obtiene saldo por prestamo*/
	@Autowired
	@Qualifier("carteraDetalleDAO")
	private ICarteraDetalleDAO carteraDetalleDao;
	
	/* Obtiene adeudos y resarcimientos por prestamo*/
	@Autowired
	@Qualifier("pagoPrestamoDAO")
	private IPagoPrestamoDAO pagoPrestamoDao;
	
	
	
	/**
	 * Shared by getKey242, getKey241 and getKey140. Each call loads the file into it again, so
	 * earlier keys remain and keys with the same name are overwritten.
	 */
	Properties prop = new Properties();
	
	
	public boolean generaArchivo(String ruta,  List<String[]> l){
		FileWriter fichero= null;
		PrintWriter pw= null;
		Calendar.getInstance();
		// An empty ruta is rejected with code 2045 before any file is opened.
		if(ruta.equals("")){
			throw ExceptionFactory.getInstance().createException(2045);
		}
		
		try{
			// ruta is used as a name prefix, not as a folder: ruta "out/x" writes out/xSQL.txt, so
			// a directory path must end with a separator. FileWriter truncates an existing file.
			fichero = new FileWriter(ruta + "SQL" + ".txt");
			pw= new PrintWriter(fichero);
			// With an empty list the file is still created (or truncated) but left empty.
			if(! l.isEmpty()){
				Iterator<String[]> it = l.iterator();
				while (it.hasNext()) {
					String[] query = it.next();
					// Each row must have at least six entries; a shorter one throws
					// ArrayIndexOutOfBoundsException, which the catch below turns into code 2.
					pw.println(query[0]+" "+query[1]+" "+query[2]+" "+query[3]+" "+query[4]+" "+query[5]);
				}
				// Closing pw flushes its buffer into fichero; the finally block then closes
				// fichero itself, which covers the empty-list case where pw is never closed.
				pw.close();
			}
		} catch (Exception e) {
		    Log.info(e);
		    // Any failure while writing is logged and replaced by an exception built from code 2;
		    // the original is only logged.
		    throw ExceptionFactory.getInstance().createException(2);
		} finally {
		    try{
			if(fichero != null) {
			    fichero.close();
			}
		    } catch (Exception e2){
			Log.info(e2);
			throw ExceptionFactory.getInstance().createException(2);
		    }
		}
		// Every normal exit returns true; failures surface as thrown exceptions, never as false.
		return true;
    }
  

	/* Obtiene ruta de archivo de contaduria catalogo 242 */
	public String getKey242() throws IOException {
		// Stays "" only when the load fails with FileNotFoundException; a key missing from the
		// file yields null from getProperty.
		String value="";
		InputStream is=null;
		try {
		is = this.getClass().getResourceAsStream("/config.properties");
		// The properties file is read from the classpath root into the shared prop object.
		prop.load(is);
		value = prop.getProperty("reserva");
		
		} catch (FileNotFoundException ioe) {
	          Log.error("No se encontro el archivo de propiedades");
	        }
	     finally {
	         if (is != null) {
	            // Closed in finally so the stream is released even after a load failure; an
	            // IOException from close propagates to the caller.
	            is.close();
	         }
	     }
		return value;
	}	
	
	/* Obtiene ruta de archivo de reportes de prestamos catalogo 241 */
	public String getKey241() throws IOException {
		String value="";
		InputStream is=null;
		try {
		is = this.getClass().getResourceAsStream("/config.properties");
		prop.load(is);
		// Same load pattern as getKey242, returning the "cancelaciones" entry.
		value = prop.getProperty("cancelaciones");
		
		} catch (FileNotFoundException ioe) {
	          Log.error("No se encontro el archivo de propiedades");
	        }
	     finally {
	         if (is != null) {
	            is.close();
	         }
	     }
		return value;
	}
	
	/* Obtiene ruta de archivo de reportes de prestamos catalogo 140 */
	public String getKey140() throws IOException {
		String value="";
		InputStream is=null;
		try {
		is = this.getClass().getResourceAsStream("/config.properties");
		prop.load(is);
		// Same load pattern again, returning the "movimientos" entry.
		value = prop.getProperty("movimientos");
		
		} catch (FileNotFoundException ioe) {
	          Log.error("No se encontro el archivo de propiedades");
	        }
	     finally {
	         if (is != null) {
	            is.close();
	         }
	     }
		return value;
	}
	
	public void contaduria() throws IOException {
		// The template is copied from the directory named by "cancelaciones" into the one named by
		// "reserva", overwriting any file already there.
		String ruta241= getKey241() + "ReporteCARGReport.jrxml";
		File inputFile = new File(ruta241);
		String rutaContaduria= getKey242() + "ReporteCARGReport.jrxml";
		File outputFile = new File(rutaContaduria);

		FileReader in = new FileReader(inputFile);
		FileWriter out = new FileWriter(outputFile);
		int c;
		 
		// The copy runs one character at a time through FileReader and FileWriter, so it uses the
		// platform default charset.
		while ((c = in.read()) != -1)
		out.write(c);

		in.close();
		out.close();
		
		// The second copy uses the same pattern, with the source directory taken from
		// "movimientos"; getKey242 reloads the properties file a second time here.
		String ruta140= getKey140() + "ArchivoMovimientosConceptoPrestamo.jrxml";
		File inputFile2 = new File(ruta140);
		String conta= getKey242() + "ArchivoMovimientosConceptoPrestamo.jrxml";
		File outputFile2 = new File(conta);

		FileReader in2 = new FileReader(inputFile2);
		FileWriter out2 = new FileWriter(outputFile2);
		int c2;
		 
		while ((c2 = in2.read()) != -1)
		out2.write(c2);

		in2.close();
		out2.close();
		
		
	}
	
	/**
	 * Adds field 2 of every row whose field 0 equals tipoPrestamo exactly and whose field 3 equals
	 * plazo ignoring case. For example, rows {A,1,100.5,L}, {A,2,50,l} and {B,2,9,L} give 150.5
	 * for A and L. An empty list or no match gives 0; a non-numeric amount throws
	 * NumberFormatException.
	 */
	public double obtenCarteraTotal(List<String[]>ListaTipoPrestamo, String tipoPrestamo ,String plazo){
		Iterator<String[]> recorre2 = ListaTipoPrestamo.iterator();
		double cartTotal=0;
		while (recorre2.hasNext()) {
			String[] cart = recorre2.next();
			if(cart[0].equals(tipoPrestamo) && cart[3].equalsIgnoreCase(plazo)){
				cartTotal=Double.parseDouble(cart[2]) + cartTotal;
			}
		}
		return cartTotal;
	}
	
		/**Obtiene listas por prestamo **/
	public List<String[]> buscaInformacionAdeudo(int mes, int anio) {
		try{
		List<String[]> listaRecibida = new ArrayList<String[]>();
		List<String> lista = new ArrayList<String>();
		List<String []> listaAdeudo2= new ArrayList<String []>();
		// The DAO returns one pipe-delimited string per row; each is split by construyeListas.
		lista = pagoPrestamoDao.buscaInformacionAdeudo(mes, anio);
		String eliminaToken= null;
		for (Iterator<String> it = lista.iterator(); it.hasNext();) {
			String soloPlaza = it.next();
			eliminaToken=soloPlaza;
			listaAdeudo2.addAll(construyeListas(eliminaToken));
		}
		// construyeListas adds the same array once per field. A HashSet of arrays compares by
		// identity, so it keeps one array per record while distinct records with equal contents
		// stay separate.
		HashSet<String []>genera= new HashSet<String []>();
		genera.addAll(listaAdeudo2);
		Iterator<String[]> recorre = genera.iterator();
		while(recorre.hasNext()){
			String[] cart = recorre.next();
			listaRecibida.add(cart);		
		}
	       // The order follows HashSet iteration, not the DAO order.
	       return listaRecibida;
	}catch (Exception e) {
    		// Any failure is rethrown as an exception built from code 2044 and the caught
    		// exception.
    		throw ExceptionFactory.getInstance().createException(
    			2044, e);}
	}
	
	public List<String[]> obtenSaldoFinAnterior(int mes, int anio) {
		try{
			List<String> mesAnterior = new ArrayList<String>();
			List<String[]> listaPrestamos2= new ArrayList<String []>();
			List<String[]> listaRecibida = new ArrayList<String[]>();
			// This queries the month before mes: mes 7 queries 6 of the same anio, and mes 1 wraps
			// to 12 of anio - 1.
			int anterior = mes -1;
			if(anterior==0){
				anterior=12;
				anio=anio-1;
			}
			mesAnterior = carteraDetalleDao.buscaInformacionPorPrestamo(anterior, anio);
			String eliminaToken= null;
			for (Iterator<String> it = mesAnterior.iterator(); it.hasNext();) {
				String soloPlaza = it.next();
				eliminaToken=soloPlaza;
				listaPrestamos2.addAll(construyeListas(eliminaToken));
			}
			HashSet<String []>genera= new HashSet<String []>();
			genera.addAll(listaPrestamos2);
			Iterator<String[]> recorre = genera.iterator();
			while(recorre.hasNext()){
				String[] cart = recorre.next();
				listaRecibida.add(cart);		
			}
		       return listaRecibida;
		}catch (Exception e) {
    		throw ExceptionFactory.getInstance().createException(
    			2044, e);}
	}
	
	/**Obtiene listas por prestamo **/
public List<String[]> buscaInformacionPorPrestamo(int mes, int anio) {
	try{
	List<String[]> listaRecibida = new ArrayList<String[]>();
	List<String> lista = new ArrayList<String>();
	List<String []> listaPrestamos2= new ArrayList<String []>();
	// Same split and identity-deduplicate pattern as buscaInformacionAdeudo, on carteraDetalleDao
	// rows for the given month itself.
	lista = carteraDetalleDao.buscaInformacionPorPrestamo(mes, anio);
	String eliminaToken= null;
	for (Iterator<String> it = lista.iterator(); it.hasNext();) {
		String soloPlaza = it.next();
		eliminaToken=soloPlaza;
		listaPrestamos2.addAll(construyeListas(eliminaToken));
	}
	HashSet<String []>genera= new HashSet<String []>();
	genera.addAll(listaPrestamos2);
	Iterator<String[]> recorre = genera.iterator();
	while(recorre.hasNext()){
		String[] cart = recorre.next();
		listaRecibida.add(cart);		
	}
    return listaRecibida;
}catch (Exception e) {
		throw ExceptionFactory.getInstance().createException(
			2044, e);}
}
/**Construye listas**/
public List<String[]> construyeListas(String registro) {
	String strDatos= registro;
	List<String[]> listaCadena= new ArrayList<String[]>();
	 if(null!=registro){
	        // StringTokenizer skips empty fields, so "A||5" gives two tokens and later fields
	        // shift to lower positions.
	        StringTokenizer tokens= new StringTokenizer(strDatos, "|");
	        int i = 0;
	        int nDatos = tokens.countTokens();
	        String[] datos= new String[nDatos];
	        while (tokens.hasMoreTokens()) {
	            String str = tokens.nextToken();
	            datos[i]=str;
	            i++;
	            // The same array is added once per token, filling as the loop runs. For
	            // "A|2|100.0|L" the list holds four references to one four-entry array; callers
	            // collapse these to one.
	            listaCadena.add(datos);
	        }
	        return listaCadena;
	        }
		 // A null registro gives an empty list.
		 return listaCadena;
	}

/* Obtiene lista de movimientos mes, año para resarcimiento del fondo de reserva*/
public List<String[]> obtenResarcimientoReserva(int mes, int anio)  {
	try{
		List<String[]> listaRecibida = new ArrayList<String[]>();
		List<String> lista = new ArrayList<String>();
		List<String []> listaPrestamos2= new ArrayList<String []>();
		// Same split and identity-deduplicate pattern, on pagoPrestamoDao resarcimiento rows.
		lista = pagoPrestamoDao.obtenResarcimientoReserva(mes, anio);
		String eliminaToken= null;
		for (Iterator<String> it = lista.iterator(); it.hasNext();) {
			String soloPlaza = it.next();
			eliminaToken=soloPlaza;
			listaPrestamos2.addAll(construyeListas(eliminaToken));
		}
		HashSet<String []>genera= new HashSet<String []>();
		genera.addAll(listaPrestamos2);
		Iterator<String[]> recorre = genera.iterator();
		while(recorre.hasNext()){
			String[] cart = recorre.next();
			listaRecibida.add(cart);		
		}
	       return listaRecibida;
	}catch (Exception e) {
    		throw ExceptionFactory.getInstance().createException(
    			2044, e);}
	}



	/* (non-Javadoc)
	 * @see net.evdator.application.service.ActualizacionValorReservaGarantiaService#generaReporte(int, int)
	 */
public void generaReporte(int mesActual,int anioActual) throws IOException {
  try{
		
		// These accumulators hold state for one type at a time; they are reset at the start of
		// each type's pass.
		double concepto3= 0;
		double concepto3c= 0;
		double concepto4= 0;
		double concepto4c= 0;
		double concepto5= 0;
		double concepto5c=0;
		int largoPlazo=0;
		int cortoPlazo=0;
		int corta=0;
		int pasada=0;
		double concepto6= 0;
		double concepto6c=0;
		double concepto7= 0;
		double concepto7c=0;
		int clave1=0;
		int clave2=0;
		int clave3=0;
		double cartTotal=0;
		double cartVencida=0;
		String claveConcepto=null;
		String tipoPrestamo=null;
		String clasificacionPrestamo=null;
		List<String> listaTipoPrestamo= new ArrayList<String>();
		List<String> listaPrestamosCancelaciones= new ArrayList<String>();
		List<String> listaSaldoFinAnterior= new ArrayList<String>();
		List<String> listaResarcimientoReserva= new ArrayList<String>();
		List<String[]> listaCarteraVencida= new ArrayList<String[]>();
		List<String[]> listaCarteraVencidaAnterior= new ArrayList<String[]>();
		String[] datosRep= new String[6];
		List<String[]> listaReporteFinal= new ArrayList<String[]>();
		String mesRecibido= Integer.toString(mesActual);
		String anioRecibido= Integer.toString(anioActual);
		// Current month, adeudos, resarcimientos and the previous month's portfolio are fetched
		// and split up front; each later pass re-iterates these lists.
		List<String[]>listarecibida= buscaInformacionPorPrestamo(mesActual, anioActual);
		List<String[]>adeudosCancelados= buscaInformacionAdeudo(mesActual, anioActual);
		List<String[]>resarcimientoReserva= obtenResarcimientoReserva(mesActual, anioActual);
		List<String[]>mesAnterior= obtenSaldoFinAnterior(mesActual, anioActual);
		Iterator<String[]>iteradorResarcimiento= resarcimientoReserva.iterator();
		Iterator<String[]>cancelaciones= adeudosCancelados.iterator();
		Iterator<String[]>recorre= listarecibida.iterator();
		Iterator<String[]>anterior= mesAnterior.iterator();
		String valor="";
		String ruta= getKey242();
		// The report file is named by the "reserva" prefix plus "mi archivo", to which
		// generaArchivo appends SQL.txt.
		valor= ruta + "mi archivo";
		// Every row's type is collected, duplicates included, and current-month overdue rows are
		// set aside as the source for concepts 2 and 3.
		while(recorre.hasNext()){
			String[] cart = recorre.next();
			listaTipoPrestamo.add(cart[0]); 
			if(cart[1].equals("2")){
				listaCarteraVencida.add(cart);
			}
		}
		// Previous-month types are also recorded separately so that the concept 4 pass runs only
		// for types present there.
		while(anterior.hasNext()){
			String[] cart = anterior.next();
			listaTipoPrestamo.add(cart[0]); 
			listaSaldoFinAnterior.add(cart[0]); 
			if(cart[1].equals("2")){
				listaCarteraVencidaAnterior.add(cart);
			}
		}
		while(cancelaciones.hasNext()){
			String[] cart = cancelaciones.next();
			listaTipoPrestamo.add(cart[0]); 
			listaPrestamosCancelaciones.add(cart[0]); 
		}
		while(iteradorResarcimiento.hasNext()){
			String[] cart = iteradorResarcimiento.next();
			listaTipoPrestamo.add(cart[0]); 
			listaResarcimientoReserva.add(cart[0]); 
		}
		// Duplicates are dropped, so each type is processed once, in HashSet order; the report's
		// row order is therefore not fixed.
		HashSet<String>tipos= new HashSet<String>();
		tipos.addAll(listaTipoPrestamo);
		Iterator<String> itTipo= tipos.iterator();
		while(itTipo.hasNext()){
			String busca=itTipo.next();
			// Always true, since every member of tipos came from listaTipoPrestamo.
			if(listaTipoPrestamo.contains(busca)){
			datosRep= new String[6];
			Iterator<String[]>recorre2= listarecibida.iterator();
			Iterator<String[]>recorreAnterior= mesAnterior.iterator();
			Iterator<String[]>adeudos= adeudosCancelados.iterator();
			Iterator<String[]>resarcimiento= resarcimientoReserva.iterator();
			// The reset keeps one type's totals, flags and term from leaking into the next type's
			// concepts 6 and 7.
			cartTotal=0;
			cartVencida=0;
			tipoPrestamo=null;
			clasificacionPrestamo=null;
			claveConcepto=null;
			pasada=0;
			corta=0;
			concepto3c=0;
			concepto4c=0;
			concepto5c=0;
			concepto6c=0;
			concepto7c=0;
			concepto3=0;
			concepto4=0;
			concepto5=0;
			concepto6=0;
			concepto7=0;
			 largoPlazo=0;
			 cortoPlazo=0;
			 while(recorre2.hasNext()){
				String[] cart = recorre2.next();
				if(cart[0].equals(busca)){
					 tipoPrestamo=cart[0];
					
					 // Only the first L row of the type emits concepts 1 to 3. Concept 1 is the L
					 // total over all rows. Concepts 2 and 3 are the L total over the type's rows
					 // whose field 1 is "2" (overdue), and appear only if it is not 0; concepto3
					 // keeps it.
					 if(cart[3].equalsIgnoreCase("L")){
						 if(pasada==0){
							clasificacionPrestamo="L";
							cartTotal= obtenCarteraTotal(listarecibida, tipoPrestamo, clasificacionPrestamo);
							clave1=1;
							claveConcepto=Integer.toString(clave1);
							datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(cartTotal),mesRecibido, anioRecibido, clasificacionPrestamo};
							listaReporteFinal.add(datosRep);
							cartVencida= obtenCarteraTotal(listaCarteraVencida, tipoPrestamo, clasificacionPrestamo);
							 if(cartVencida!=0){
								 clave2=2;
								 claveConcepto=Integer.toString(clave2);	
								 datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(cartVencida),mesRecibido, anioRecibido, clasificacionPrestamo};
								listaReporteFinal.add(datosRep);
							 } 
							 
							 
							if(cartVencida!=0){
									 clave3=3;
									 claveConcepto=Integer.toString(clave3);	
									 largoPlazo=1;
									 concepto3=cartVencida;
									 datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(cartVencida),mesRecibido, anioRecibido, clasificacionPrestamo};
									 listaReporteFinal.add(datosRep);
							 } 
							
						 }
						 pasada=1;
					}
					
					else if(cart[3].equalsIgnoreCase("C")){
						 // Mirrors the L branch for term C: corta limits it to the first C row,
						 // concepto3c keeps the overdue total, and cortoPlazo marks that C rows
						 // get concepts 6 and 7.
						 if(corta==0){
							clasificacionPrestamo="C";
							clave1=1;
							claveConcepto=Integer.toString(clave1);
							cartTotal= obtenCarteraTotal(listarecibida, tipoPrestamo, clasificacionPrestamo);
							datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(cartTotal),mesRecibido, anioRecibido, clasificacionPrestamo};
							listaReporteFinal.add(datosRep);
							cartVencida= obtenCarteraTotal(listaCarteraVencida, tipoPrestamo, clasificacionPrestamo);
							if(cartVencida!=0){
								clave2=2;
								claveConcepto=Integer.toString(clave2);	
								datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(cartVencida),mesRecibido, anioRecibido, clasificacionPrestamo};
								listaReporteFinal.add(datosRep);
						 }
							if(cartVencida!=0){
								 clave3=3;
								 claveConcepto=Integer.toString(clave3);	
								 cortoPlazo=1;
								 concepto3c=cartVencida;
								 datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(cartVencida),mesRecibido, anioRecibido, clasificacionPrestamo};
								listaReporteFinal.add(datosRep);
							 } 
						}
						corta=1;
					}
				}
				}
			 // The first previous-month row of each term with field 1 equal to "2" emits concept 4:
			 // the total of the type's overdue rows of that term, kept in concepto4 or concepto4c.
			 if(listaSaldoFinAnterior.contains(busca)){
				 while(recorreAnterior.hasNext()){
				 	// pasadaInt is declared again as 0 on every row, so the once-per-term limit
				 	// here rests on concepto4 and concepto4c still being 0.
				 	int pasadaInt=0;
					String[] cartAnt = recorreAnterior.next();
					if(cartAnt[0].equalsIgnoreCase(busca)){
						tipoPrestamo=cartAnt[0];
						 if(cartAnt[3].equalsIgnoreCase("L")){
							 // The total comes from last month's overdue rows only, summed over
							 // that type and term.
							 if(pasadaInt==0 && concepto4==0){	
								 
								 if(cartAnt[1].equals("2")){
									 clasificacionPrestamo="L";
									 largoPlazo=1;
								 cartVencida=obtenCarteraTotal(listaCarteraVencidaAnterior, tipoPrestamo, clasificacionPrestamo);
								 clave2=4;
								 claveConcepto=Integer.toString(clave2);	
								 concepto4=cartVencida;
								 datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(cartVencida),mesRecibido, anioRecibido, clasificacionPrestamo};
								 listaReporteFinal.add(datosRep);
								 }}
						}else if(cartAnt[3].equalsIgnoreCase("C")){
							 if(pasadaInt==0 && concepto4c==0){	
								 if(cartAnt[1].equals("2")){
								 clasificacionPrestamo="C";
								 cortoPlazo=1;
								 cartVencida=obtenCarteraTotal(listaCarteraVencidaAnterior, tipoPrestamo, clasificacionPrestamo);
								 clave2=4;
								 claveConcepto=Integer.toString(clave2);	
								 concepto4c=cartVencida;
								 datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(cartVencida),mesRecibido, anioRecibido, clasificacionPrestamo};
								 listaReporteFinal.add(datosRep);
								 }
						 }
					 }
					}
					pasadaInt=1;
				}
			}
			
			
			// The first adeudo row of each term emits concept 5: the total of the type's adeudo rows
			// of that term, kept in concepto5 or concepto5c.
			if(listaPrestamosCancelaciones.contains(busca)){
				 while(adeudos.hasNext()){
					 // As in the concept 4 loop, pasadaInt restarts at 0 for each row; concepto5
					 // and concepto5c carry the once-per-term limit.
					 int pasadaInt=0;
					 String[] cart = adeudos.next();
					 if(cart[0].equalsIgnoreCase(busca)){
						 if(pasadaInt==0){
						 int clave5=5;
						 claveConcepto= Integer.toString(clave5);
						 tipoPrestamo=cart[0];
						 String monto=cart[2];
						 // monto starts as this row's own amount but is replaced by the total over
						 // all of the type's adeudo rows of the term.
						 if(cart[3].equalsIgnoreCase("L") && concepto5==0){
							 clasificacionPrestamo="L";
							 largoPlazo=1;
							 concepto5=obtenCarteraTotal(adeudosCancelados, tipoPrestamo, clasificacionPrestamo);
							 monto=Double.toString(concepto5);
							 datosRep= new String[] {tipoPrestamo,claveConcepto,monto,mesRecibido, anioRecibido, clasificacionPrestamo};
							 listaReporteFinal.add(datosRep);
						}else if(cart[3].equalsIgnoreCase("C") && concepto5c==0){
							 clasificacionPrestamo="C";
							 cortoPlazo=1;
							 concepto5c=obtenCarteraTotal(adeudosCancelados, tipoPrestamo, clasificacionPrestamo);
							 monto=Double.toString(concepto5c);
							 datosRep= new String[] {tipoPrestamo,claveConcepto,monto,mesRecibido, anioRecibido, clasificacionPrestamo};
							 listaReporteFinal.add(datosRep);
							}
						}
					}
					pasadaInt=1;
				}
			}
			
	
	// Runs only when some concept set a term for this type. Concept 6 is 3 - 4 + 5: with concepto3
	// 100, concepto4 40 and concepto5 10 it is 70.
	if (null!=busca && null!=clasificacionPrestamo){
		if(largoPlazo==1){
			datosRep= new String[6];
			clasificacionPrestamo="L";
			concepto6=  concepto3 - concepto4 + concepto5;
			claveConcepto="6";
			datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(concepto6),mesRecibido, anioRecibido, clasificacionPrestamo};
			 listaReporteFinal.add(datosRep);
		}
		// The C row is emitted when a C flag was set, or when the last term assigned is still "C".
		// The L block above sets "L", so after it only cortoPlazo can trigger this.
		if(cortoPlazo==1 || clasificacionPrestamo.equalsIgnoreCase("C")){
			datosRep= new String[6];
			clasificacionPrestamo="C";
			concepto6c= concepto3c - concepto4c + concepto5c;
			claveConcepto="6";
			datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(concepto6c),mesRecibido, anioRecibido, clasificacionPrestamo};
			 listaReporteFinal.add(datosRep);
		}
	}
	
	// Concept 7 is 4 - 5 + 6. With the numbers above, 40 - 10 + 70 = 100, and it always equals
	// concepto3 apart from floating-point rounding.
	if (null!=busca && null!=clasificacionPrestamo){
		if(largoPlazo==1){
			datosRep= new String[6];
			clasificacionPrestamo="L";
			concepto7=  concepto4 - concepto5 + concepto6;
			claveConcepto="7";
			datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(concepto7),mesRecibido, anioRecibido, clasificacionPrestamo};
			 listaReporteFinal.add(datosRep);
		}
		if(cortoPlazo==1 || clasificacionPrestamo.equalsIgnoreCase("C")){
			datosRep= new String[6];
			clasificacionPrestamo="C";
			concepto7c=  concepto4c - concepto5c + concepto6c;
			claveConcepto="7";
			datosRep= new String[] {tipoPrestamo,claveConcepto,Double.toString(concepto7c),mesRecibido, anioRecibido, clasificacionPrestamo};
			 listaReporteFinal.add(datosRep);
		}
	}

	
	
	
	// Concept 8 runs after 6 and 7 are computed and does not enter them. The first resarcimiento
	// row of each term emits it: the total of the type's resarcimiento rows of that term.
	double concepto8=0, concepto8c=0;
	// The flags and term this pass sets are not read again before the next type resets them.
	if(listaResarcimientoReserva.contains(busca)){
		 while(resarcimiento.hasNext()){
			 int pasadaInt=0;
			 String[] cart = resarcimiento.next();
			 if(cart[0].equalsIgnoreCase(busca)){
				 if(pasadaInt==0){
					 int clave8=8;
					 claveConcepto= Integer.toString(clave8);
					 tipoPrestamo=cart[0];
					 String monto=cart[2];
					 if(cart[3].equalsIgnoreCase("L") && concepto8==0){
						 clasificacionPrestamo="L";
						 largoPlazo=1;
						 concepto8=obtenCarteraTotal(resarcimientoReserva, tipoPrestamo, clasificacionPrestamo);
						 monto=Double.toString(concepto8);
						 datosRep= new String[] {tipoPrestamo,claveConcepto,monto,mesRecibido, anioRecibido, clasificacionPrestamo};
						 listaReporteFinal.add(datosRep);
					}else if(cart[3].equalsIgnoreCase("C") && concepto8c==0){
						 clasificacionPrestamo="C";
						 cortoPlazo=1;
						 concepto8c=obtenCarteraTotal(resarcimientoReserva, tipoPrestamo, clasificacionPrestamo);
						 monto=Double.toString(concepto8c);
						 datosRep= new String[] {tipoPrestamo,claveConcepto,monto,mesRecibido, anioRecibido, clasificacionPrestamo};
						 listaReporteFinal.add(datosRep);
						}
					}
				}
			pasadaInt=1;
			}
	}
	
	
					}
			}
	
		// Concept rows for all types are written in one file at the end; nothing is written if an
		// earlier step throws.
		generaArchivo(valor, listaReporteFinal);
	
	}catch (Exception e) {
		// Any Exception raised anywhere above, including parse errors and the codes raised by
		// generaArchivo, is rethrown as one built from code 2044 and the caught exception.
		throw ExceptionFactory.getInstance().createException(
			2044, e);}
}
}
