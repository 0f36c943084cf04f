/*
 * Reads and writes ResultadoCcrg rows through the query helpers inherited from GenericDao, and
 * computes the monthly totals that go into those rows. The finder and update methods build query
 * text by concatenating entity values. Each consultar method turns a 1-based month and a year into
 * a first-to-last-day date range, runs one query over credits, loan payments, portfolio details or
 * stored results, and returns the first value as a double. Every consultar method stores its raw
 * result in the shared resultadoSQL list before reading it, so that result lasts only until the
 * next such call on the same instance.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.evdator.application.integration.dao.ICcrgIbgDAO;
import net.evdator.application.integration.entity.ResultadoCcrg;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.application.integration.utils.ManejoFechas;
import net.evdator.common.gdao.GenericDao;

public class CcrgIbgDAO extends GenericDao implements ICcrgIbgDAO{

	
	public CcrgIbgDAO(){
		// The superclass receives the entity's fully qualified class name as a string, so moving
		// or renaming ResultadoCcrg also needs this literal changed.
		super("net.evdator.application.integration.entity.ResultadoCcrg");
	}
	
	/**
	 * Holds the raw list from the latest consultar query; each of those methods overwrites it
	 * before reading element 0, so no method depends on what an earlier call left here.
	 */
	private List resultadoSQL = new ArrayList();
	
	
	
	@Override
	public List<ResultadoCcrg> findByExample(ResultadoCcrg entity) {
		
		String sql = "" ;
		
		// A null example yields an empty list without any database call.
		if( entity == null)
			return new ArrayList<ResultadoCcrg>();
		
		
		
		sql = "";
		
		
		
		// Each block below appends one equality clause only for a field that is non-null and
		// greater than zero, so zero or negative values behave like unset fields and cannot be
		// searched for.
		if(entity.getIdResultadoCcrg() != null && entity.getIdResultadoCcrg() > 0 ){			
			sql+=" AND ent.idResultadoCcrg = "+entity.getIdResultadoCcrg();
		}
			
		
		if(entity.getMes() != null && entity.getMes() > 0 ){			
			sql+=" AND ent.mes = "+entity.getMes();
		}
			
		
		if(entity.getAnio() != null && entity.getAnio() > 0 ){			
			sql+=" AND ent.anio = "+entity.getAnio();
		}
			
		
		if(entity.getAjuste() != null && entity.getAjuste() > 0 ){			
			sql+=" AND ent.ajuste = "+entity.getAjuste();
		}
			
		
		if(entity.getPrimaOtorgamiento() != null && entity.getPrimaOtorgamiento() > 0 ){			
			sql+=" AND ent.primaOtorgamiento = "+entity.getPrimaOtorgamiento();
		}
			
		
		if(entity.getPrimaCancelacion() != null && entity.getPrimaCancelacion() > 0 ){			
			sql+=" AND ent.primaCancelacion = "+entity.getPrimaCancelacion();
		}
			
		
		if(entity.getDefuncion() != null && entity.getDefuncion() > 0 ){			
			sql+=" AND ent.defuncion = "+entity.getDefuncion();
		}
			
		
		if(entity.getIncapacidad() != null && entity.getIncapacidad() > 0 ){			
			sql+=" AND ent.incapacidad = "+entity.getIncapacidad();
		}
			
		
		if(entity.getInvalidez() != null && entity.getInvalidez() > 0 ){			
			sql+=" AND ent.invalidez = "+entity.getInvalidez();
		}
			
		
		if(entity.getDictamen() != null && entity.getDictamen() > 0 ){			
			sql+=" AND ent.dictamen = "+entity.getDictamen();
		}
			
		
		if(entity.getActReserva() != null && entity.getActReserva() > 0 ){			
			sql+=" AND ent.actReserva = "+entity.getActReserva();
		}
			
		
		if(entity.getSaldo() != null && entity.getSaldo() > 0 ){			
			sql+=" AND ent.saldo = "+entity.getSaldo();
		}
			
		
				
		// The self comparison is always true and gives the WHERE clause a fixed start, so every
		// appended clause can begin with AND. For mes 3 and anio 2020 the query becomes Select ent
		// From ResultadoCcrg ent  WHERE ent.idResultadoCcrg=ent.idResultadoCcrg AND ent.mes = 3
		// AND ent.anio = 2020.
		String condiciones = "WHERE ent.idResultadoCcrg=ent.idResultadoCcrg";
		// When no clause was appended, sql still refers to the same empty literal, so this
		// reference comparison takes the first branch; both branches give the same base query, the
		// second followed by the collected clauses.
		if(sql == "")		
			sql = "Select ent From ResultadoCcrg ent " + condiciones;
		else
			sql = "Select ent From ResultadoCcrg ent  " + condiciones + sql;
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	@Override
	public List<ResultadoCcrg> findAllResultadoCcrg() {
		
		
		// Loads every ResultadoCcrg row with no filter or ordering.
		List<ResultadoCcrg> entidades = super.executeFindQuery("select entidad from  ResultadoCcrg entidad ");
		return entidades;
	}

	@Override
	public ResultadoCcrg findByIdResultadoCcrg(Integer id) {
		
		// Starts from a new blank entity, so callers get that object rather than null when no row
		// has the id.
		ResultadoCcrg entidad = new ResultadoCcrg();
		List<ResultadoCcrg> entidades = super.executeFindQuery("select entidad from ResultadoCcrg entidad  WHERE entidad.idResultadoCcrg = "+id);
		
		// If several rows match, only the first one returned is used.
		if(entidades.size() > 0)
			entidad = entidades.get(0);
		
		return entidad;
	}

	@Override
	public boolean updateResultadoCcrg(ResultadoCcrg entidad) {
		
		
		boolean result = false;
		// Rewrites every column from the entity, including the id set to its own value, on the row
		// whose id matches; a null field is concatenated as the text null.
		int res = super.executeUpdateQuery("UPDATE ResultadoCcrg entidad SET  entidad.idResultadoCcrg = " +entidad.getIdResultadoCcrg() 
			+" , "	+" entidad.mes = " +entidad.getMes() 
			+" , "	+" entidad.anio = " +entidad.getAnio() 
			+" , "	+" entidad.ajuste = " +entidad.getAjuste() 
			+" , "	+" entidad.primaOtorgamiento = " +entidad.getPrimaOtorgamiento() 
			+" , "	+" entidad.primaCancelacion = " +entidad.getPrimaCancelacion() 
			+" , "	+" entidad.defuncion = " +entidad.getDefuncion() 
			+" , "	+" entidad.incapacidad = " +entidad.getIncapacidad() 
			+" , "	+" entidad.invalidez = " +entidad.getInvalidez() 
			+" , "	+" entidad.dictamen = " +entidad.getDictamen() 
			+" , "	+" entidad.actReserva = " +entidad.getActReserva() 
			+" , "	+" entidad.saldo = " +entidad.getSaldo() 
		
			+"  "
			+" WHERE entidad.idResultadoCcrg = " +entidad.getIdResultadoCcrg() );
		
		// Success means exactly one row changed; an id with no row gives zero and therefore false.
		if(res ==  1)
			result = true;
		else
			result = false;
				
		return result;
		
	}



	
	//Metodo para obtener la Prima de Garantia y Renovacion Otorgadas en el mes (OT)
	public double consultarPrimaGarantiaRenovacionMesOT(int fechaMes, int fechaAnio){
	
		double resultado=0.0;

		Calendar fechaInicio = Calendar.getInstance();
		// fechaMes is 1 for January; Calendar months are zero-based, hence fechaMes - 1. Time-of-day
		// fields keep the current time from getInstance.
		fechaInicio.set(fechaAnio, fechaMes - 1, 1);
		
		Calendar fechaFin = Calendar.getInstance();
		fechaFin.set(fechaAnio, fechaMes - 1, ManejoFechas.getMaxDayMonth(fechaMes - 1,fechaAnio));
	
		// Both bounds come from DateToString and are quoted into the query; between includes both
		// the first day and the end day from getMaxDayMonth.
		String fechaInicioStr = DateToString.ChangeToDate(fechaInicio.getTime());
		String fechaFinStr = DateToString.ChangeToDate(fechaFin.getTime());
		
		System.out.println("-QUEry---> FEchas-->---"+fechaInicioStr+"--->>>"+fechaFinStr);
		
		

		// Sums capitalOriginal times primaGarantia plus primaRenovacion for each credit granted in
		// the range; one credit with capital 10000 and primas 0.01 and 0.005 adds 10000 * 0.015 =
		// 150.
		resultadoSQL =  super.executeFindQuery(		
								" select sum(creditoOtor.capitalOriginal * (creditoOtor.primaGarantia + creditoOtor.primaRenovacion)) "
							+ " from  " 
							+ " CreditoOtorgado creditoOtor " 
							+ " where " 
							+ " creditoOtor.fechaOtorgamiento between '"+fechaInicioStr+"' AND '"+fechaFinStr+"'"
						);
		
		System.out.println("-----------------------------despues del query");
	
	
	// A sum over no matching rows comes back as one null element rather than an empty list, and is
	// reported as 0.00.
	if(resultadoSQL.get(0) == null ){
		System.out.println("no se encontraro registros en la busqueda"+ resultadoSQL);
		return 0.00;
	}else{
		System.out.println("parseando..."+ resultadoSQL);
		// The numeric type of the sum is not fixed here, so it is read through toString and parsed
		// into a double.
		resultado = Double.parseDouble(resultadoSQL.get(0).toString());
		System.out.println("resultado-->"+resultado);
		return resultado;
	}
}
	
	
	//Metodo para obtener Las cancelaciones por Reserva de Garantias CAN
	public double consultarCancelacionesReservaGarantiaCan(int fechaMes, int fechaAnio){
		
		double resultado=0.0;

		// Builds the same first-to-last-day range of the given month as the method above.
		Calendar fechaInicio = Calendar.getInstance();
		fechaInicio.set(fechaAnio, fechaMes - 1, 1);
		
		Calendar fechaFin = Calendar.getInstance();
		fechaFin.set(fechaAnio, fechaMes - 1, ManejoFechas.getMaxDayMonth(fechaMes - 1,fechaAnio));
	
		String fechaInicioStr = DateToString.ChangeToDate(fechaInicio.getTime());
		String fechaFinStr = DateToString.ChangeToDate(fechaFin.getTime());
		
		System.out.println("-QUEry CancelacionesReservaGarantia---> FEchas-->---"+fechaInicioStr+"--->>>"+fechaFinStr);
		
		// Same month range as above, limited to credits granted in that month that have a
		// CancelaPrestamo row whose motive carries no charge to the reserve (cargoReservaGarantia
		// "0", as the cancellation writes it). A credit with several such rows is added once per row.
		resultadoSQL =  super.executeFindQuery(		
						" select sum(creditoOtor.capitalOriginal * (creditoOtor.primaGarantia + creditoOtor.primaRenovacion)) " 
					  + "  FROM "  
					  + "  CreditoOtorgado creditoOtor, " 
					  + " CancelaPrestamo cancelaPres " 
					  + " WHERE " 
					  + " creditoOtor.fechaOtorgamiento between '"+fechaInicioStr+"' AND '"+fechaFinStr+"'"
					  + " AND    creditoOtor.idCreditoOtorgado = cancelaPres.creditoOtorgado.idCreditoOtorgado"
					  + " AND    cancelaPres.catMotCanPres.cargoReservaGarantia = '0'"
					);
		
		
		
		System.out.println("-Despues -->"+resultadoSQL);
		
		
		// A month with no qualifying cancellations gives a null sum and therefore 0.00.
		if(resultadoSQL.get(0) == null ){
			System.out.println("no se encontraro registros en la busqueda"+ resultadoSQL);
			return 0.00;
		}else{
			resultado = Double.parseDouble(resultadoSQL.get(0).toString());
			System.out.println("cancelaciones---->"+resultado);
			return resultado;
		}
	}
	
	//Metodo para obtener las Cancelaciones por Defuncion
	public double consultarCancelacionesDefuncion(int fechaMes, int fechaAnio){
		double resultado=0.0;

		Calendar fechaInicio = Calendar.getInstance();
		fechaInicio.set(fechaAnio, fechaMes - 1, 1);
		
		Calendar fechaFin = Calendar.getInstance();
		fechaFin.set(fechaAnio, fechaMes - 1, ManejoFechas.getMaxDayMonth(fechaMes - 1,fechaAnio));
	
		String fechaInicioStr = DateToString.ChangeToDate(fechaInicio.getTime());
		String fechaFinStr = DateToString.ChangeToDate(fechaFin.getTime());
		
		System.out.println("-QUEry CancelacionesDefuncion---> FEchas-->---"+fechaInicioStr+"--->>>"+fechaFinStr);
		
	
		
		// Totals the monto of payments dated in the month whose catTipoPagCaja id is 6; the next
		// methods repeat this query with other type ids.
		resultadoSQL =  super.executeFindQuery(		
						" SELECT sum (pagoPrestamo.monto) "
						+"  FROM "
						+"  PagoPrestamo pagoPrestamo "
						+" WHERE "
						+" pagoPrestamo.fecha between '"+fechaInicioStr+"' AND '"+fechaFinStr+"'"
						+" AND    pagoPrestamo.catTipoPagCaja.idTipoPagCaja = 6"
					);
		
		
	
		// A null sum returns 0.00 here without the log line the sibling methods print.
		if(resultadoSQL.get(0) == null )
			return 0.00;
		else{
			resultado = Double.parseDouble(resultadoSQL.get(0).toString());
			System.out.println("defunciones---->"+resultado);
			return resultado;
		}
	}
	
	//Metodo para obtener las Cancelaciones por Incapacidades
	public double consultarCancelacionesIncapacidades(int fechaMes, int fechaAnio){
		double resultado=0.0;

		Calendar fechaInicio = Calendar.getInstance();
		fechaInicio.set(fechaAnio, fechaMes - 1, 1);
		
		Calendar fechaFin = Calendar.getInstance();
		fechaFin.set(fechaAnio, fechaMes - 1, ManejoFechas.getMaxDayMonth(fechaMes - 1,fechaAnio));
	
		String fechaInicioStr = DateToString.ChangeToDate(fechaInicio.getTime());
		String fechaFinStr = DateToString.ChangeToDate(fechaFin.getTime());
		
		System.out.println("-QUEry Incapacidades---> FEchas-->---"+fechaInicioStr+"--->>>"+fechaFinStr);
		
		// Same payment total as the previous method, limited to type id 7.
		resultadoSQL =  super.executeFindQuery(		
						" SELECT sum (pp.monto) " 
					  + " FROM PagoPrestamo pp " 
					  + " WHERE pp.fecha between '"+fechaInicioStr+"' AND '"+fechaFinStr+"'" 
					  + " AND pp.catTipoPagCaja.idTipoPagCaja = 7"
					);
		
	
		if(resultadoSQL.get(0) == null ){
			System.out.println("no se encontraro registros en la busqueda"+ resultadoSQL);
			return 0.00;
		}else{
			resultado = Double.parseDouble(resultadoSQL.get(0).toString());
			System.out.println("incapacidades---->"+resultado);
			return resultado;
		}
	}
	
	//Metodo para obtener las Cancelaciones por Invalidez
	public double consultarCancelacionesInvalidez(int fechaMes, int fechaAnio){
		double resultado=0.0;

		Calendar fechaInicio = Calendar.getInstance();
		fechaInicio.set(fechaAnio, fechaMes - 1, 1);
		
		Calendar fechaFin = Calendar.getInstance();
		fechaFin.set(fechaAnio, fechaMes - 1, ManejoFechas.getMaxDayMonth(fechaMes - 1,fechaAnio));
	
		String fechaInicioStr = DateToString.ChangeToDate(fechaInicio.getTime());
		String fechaFinStr = DateToString.ChangeToDate(fechaFin.getTime());
		
		System.out.println("-QUEry Invalidez---> FEchas-->---"+fechaInicioStr+"--->>>"+fechaFinStr);
		
		// Same payment total, limited to type id 8.
		resultadoSQL =  super.executeFindQuery(		
						" SELECT sum (pp.monto) " 
					  + " FROM PagoPrestamo pp " 
					  + " WHERE pp.fecha between '"+fechaInicioStr+"' AND '"+fechaFinStr+"'" 
					  + " AND pp.catTipoPagCaja.idTipoPagCaja = 8"
					);
		
		if(resultadoSQL.get(0) == null ){
			System.out.println("no se encontraro registros en la busqueda"+ resultadoSQL);
			return 0.00;
		}else{
			resultado = Double.parseDouble(resultadoSQL.get(0).toString());
			System.out.println("Invalidez---->"+resultado);
			return resultado;
		}
	}
	
	//Metodo para obtener las Cancelaciones por DICTAMENES
	public double consultarCancelacionesIncobrabilidadDictamenes(int fechaMes, int fechaAnio){
		double resultado=0.0;

		Calendar fechaInicio = Calendar.getInstance();
		fechaInicio.set(fechaAnio, fechaMes - 1, 1);
		
		Calendar fechaFin = Calendar.getInstance();
		fechaFin.set(fechaAnio, fechaMes - 1, ManejoFechas.getMaxDayMonth(fechaMes - 1,fechaAnio));
	
		String fechaInicioStr = DateToString.ChangeToDate(fechaInicio.getTime());
		String fechaFinStr = DateToString.ChangeToDate(fechaFin.getTime());
		
		System.out.println("-QUEry DICTAMENES---> FEchas-->---"+fechaInicioStr+"--->>>"+fechaFinStr);
		
	
		// Any of the five type ids 41 to 45 counts here, so payments of all five types in the
		// month go into one total.
		resultadoSQL =  super.executeFindQuery(		
						" SELECT sum (pp.monto) " 
					  + " FROM PagoPrestamo pp " 
					  + " WHERE pp.fecha between '"+fechaInicioStr+"' AND '"+fechaFinStr+"'" 
					  + " AND pp.catTipoPagCaja.idTipoPagCaja  in (41,42,43,44,45)"
					);

		
		if(resultadoSQL.get(0) == null ){
			System.out.println("no se encontraro registros en la busqueda"+ resultadoSQL);
			return 0.00;
		}else{
			resultado = Double.parseDouble(resultadoSQL.get(0).toString());
			System.out.println("DIctamenes---->"+resultado);
			return resultado;
		}
	}
	
	
	
	
	//Calcular Valor de Reserva de Garantia de lo Vencido
	public double consultarCalcularCarteraVencida(int fechaMes, int fechaAnio){
		
		double resultado=0.0;

		Calendar fechaInicio = Calendar.getInstance();
		fechaInicio.set(fechaAnio, fechaMes - 1, 1);
		
		Calendar fechaFin = Calendar.getInstance();
		fechaFin.set(fechaAnio, fechaMes - 1, ManejoFechas.getMaxDayMonth(fechaMes - 1,fechaAnio));
	
		String fechaInicioStr = DateToString.ChangeToDate(fechaInicio.getTime());
		String fechaFinStr = DateToString.ChangeToDate(fechaFin.getTime());
		
		System.out.println("-QUEry CARTERA VENCIDA---> FEchas-->---"+fechaInicioStr+"--->>>"+fechaFinStr);
		
		
		// Sums saldoCapital, intDevNoPagado and interesMoratorio over detail rows whose portfolio
		// has a type described as VENCIDA and a date in the month; one row with 1000, 50 and 10
		// adds 1060.
		resultadoSQL =  super.executeFindQuery(		
				                 "SELECT  sum(cd.saldoCapital + cd.intDevNoPagado + cd.interesMoratorio) "
		                    + " FROM    CarteraDetalle cd "
				               	+ " WHERE   cd.cartera.idCartera in ( SELECT cartera.idCartera "
			                    + " FROM    Cartera cartera, CatTipoCartera ctc "
			                    + " WHERE  cartera.catTipoCartera.idCatTipoCartera = ctc.idCatTipoCartera and "
								+ "  ctc.descripcion = 'VENCIDA'  and"
			              		+ " cartera.fecha between '"+fechaInicioStr+"' AND '"+fechaFinStr+"'"
			              		+ " )"
					);
		
		
		// When no such portfolio or detail row exists, the sum is null and 0.00 is returned.
		if(resultadoSQL.get(0) == null ){
			System.out.println("no se encontraro registros en la busqueda"+ resultadoSQL);
			return 0.00;
		}else{
			resultado = Double.parseDouble(resultadoSQL.get(0).toString());
			System.out.println("cateraVencida---->"+resultado);
			return resultado;
		}
		
		}
	
	
	//Monto Reserva de Garantia Mes Anterior
	public double consultarReservaGarantiaMesAnterior(int fechaMes, int fechaAnio){
		
		double resultado=0.0;

		Calendar fechaInicio = Calendar.getInstance();
		fechaInicio.set(fechaAnio, fechaMes - 1, 1);
		
		Calendar fechaFin = Calendar.getInstance();
		fechaFin.set(fechaAnio, fechaMes - 1, ManejoFechas.getMaxDayMonth(fechaMes - 1,fechaAnio));
	
		String fechaInicioStr = DateToString.ChangeToDate(fechaInicio.getTime());
		String fechaFinStr = DateToString.ChangeToDate(fechaFin.getTime());
		
		System.out.println("-QUEry CARTERA REservaGarantiaMEsAnteior---> FEchas-->---"+fechaInicioStr+"--->>>"+fechaFinStr);

		
		// Reads the saldo of ResultadoCcrg rows stored for exactly fechaMes and fechaAnio; the
		// date range built above appears only in the log line.
		resultadoSQL =  super.executeFindQuery(		
				                   " SELECT   res.saldo "
		                         + " FROM     ResultadoCcrg res " 
				               	 + " WHERE    res.mes = " +fechaMes 
				                  + "and" 
					              + "		     res.anio= " +fechaAnio 
			              		
					);
		
		
		System.out.println("-------------------------->"+resultadoSQL);
		
		// This query has no aggregate, so no matching row gives an empty list; an empty list and a
		// null first saldo both return 0.00, and otherwise the first row's saldo is parsed.
		if(!resultadoSQL.isEmpty()){
			if(resultadoSQL.get(0) == null ){
				System.out.println("no se encontraro registros en la busqueda Null"+ resultadoSQL);
				return 0.00;
			}
		}else if(resultadoSQL.isEmpty()){
			System.out.println("no se encontraron registros en la busqueda. Vacia"+ resultadoSQL);
			return 0.00;
		}
		
			// When several rows share the month and year, only the first one returned is used.
			resultado = Double.parseDouble(resultadoSQL.get(0).toString());
			System.out.println("cateraVencidaMESANTERIOR---->"+resultado);
			return resultado;
		
		}
}
