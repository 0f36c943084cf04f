/*
 * Builds a monthly evaluation score per federal entity and fills a Jasper report from it.
 * generateReport sets the report parameters, then llenaLista runs one large SQL query through the
 * inherited connection and turns each row into a ConceptoVO. Two scores per row come from service
 * calls instead of SQL. The resulting list becomes the bean data source that fillReport hands to
 * JasperFillManager, and exportReport writes the output. llenaLista must run before fillReport,
 * because it sets the shared jrBeanCollectionDataSource; without it the report is filled from an
 * empty source.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.service.CRUDCatalogoDelegacionService;
import net.evdator.application.service.ConsultaAnalisisRiesgoBEService;
import net.evdator.application.vo.ConceptoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ReporteEvaluacionMensual extends Report implements IReport {

	/**
	 * Gives the average collection-action score of a list of delegaciones for a quincena and year,
	 * used for concepto4 and concepto5.
	 */
	@Autowired
	@Qualifier("ConsultaAnalisisRiesgoService")
	private ConsultaAnalisisRiesgoBEService consultaAnalisisRiesgoBEServiceImpl;

	/**
	 * Looks up the CatDelegacion whose id equals the entity id of the current result row.
	 */
	@Autowired
	@Qualifier("crudCatalogoDelegacionService")
	private CRUDCatalogoDelegacionService crudCatalogoDelegacionService;

	
	Logger log = Logger.getLogger(getClass());

	/**
	 * The connection is kept by Report and is the one llenaLista queries; the filter drives every
	 * optional condition and the service arguments.
	 */
	public ReporteEvaluacionMensual(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		// Parameters are set before the list is built so that fillReport sees both; any failing
		// step makes the whole method return null.
		fillParameters();
		this.reportName = "ReporteEvaluacionMensual";
		this.exportType = datosFiltro.getFormato();
		// the list is the data of the fill, read through the connection that fillReport lets go
		if (!llenaLista(reportName)) {
			return null;
		}

		// fillReport returns null on a Jasper error and throws when the fill has no pages, so
		// export only runs on a report with content.
		if (fillReport() != null) {
			String generatedName = exportReport();

			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}

		return null;
	}

	/**
	 * Assembles the SQL text, executes it, maps each row to a ConceptoVO with ten concepts, and
	 * stores the list as the data source; returns FALSE only when JDBC throws SQLException.
	 */
	private Boolean llenaLista(String nombreReporte) {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		Boolean exito = Boolean.FALSE;

		StringBuilder query = new StringBuilder("");

		// POD_PQ scores the first half of the month (day 15 or earlier): the count of od_rechazada
		// rows with estatus 1 divided by the count with estatus 0, then divided by 20 and
		// multiplied by 100, so a ratio r scores 5r. Both counts are tied to the outer entidad
		// row.
		query.append("SELECT entidad.nombre, entidad.id_cat_entidad_fed AS Delegacion, ")
		.append("(")
		.append("SELECT")
		.append("(((t1.PSOD_PQ/t2.PROD_PQ)/20)*100) AS POD_PQ ")
		.append("FROM")
		.append("(")
		.append("SELECT ")
		.append("count(A.numero_prestamo) as PSOD_PQ,")
		.append("A.id_cat_delegacion as delegacion ")
		.append("FROM ")
		.append("credito_otorgado A,")
		.append("orden_descuento B,")
		.append("od_rechazada C ")
		.append("WHERE")
		.append("         A.id_credito_otorgado=B.id_credito_otorgado ")
		.append("AND B.id_orden_descuento=C.id_orden_descuento ")
		.append("AND C.estatus=1 ")
		.append("AND DAY(C.fecha)<=15 ")
		.append("AND A.id_cat_delegacion=entidad.id_cat_entidad_fed");
		 // With a delegación filter, every entidad row except the matching one finds no rows here,
		 // so its POD values come back as SQL NULL. A null month or a year of 0 drops that
		 // condition, so every month or year is counted.
		 if(this.datosFiltro.getIdCatDelegacion()!=0){
		      query.append(" AND A.id_cat_delegacion ='"+
		      this.datosFiltro.getIdCatDelegacion()+"' ");
		 }			
		 if(this.datosFiltro.getMes()!=null){
		      query.append(" AND MONTH(C.fecha) ='"+
		      this.datosFiltro.getMes()+"' ");
		 }	
		 if(this.datosFiltro.getAnio()!=0){
		      query.append(" AND YEAR(C.fecha) ='"+
		      this.datosFiltro.getAnio()+"' ");
		 }	
		// Each derived table is grouped by delegación but already limited to the outer row's
		// entity, so t1 and t2 hold at most one row each, and joining them gives one ratio.
		query.append("GROUP BY ")
		.append("A.id_cat_delegacion")
		.append(") as t1,")
		.append("(")
		.append("SELECT ")
		.append("count(A.numero_prestamo)  as PROD_PQ,")
		.append("A.id_cat_delegacion as delegacion ")
		.append("FROM ")
		.append("credito_otorgado A,")
		.append("orden_descuento B,")
		.append("od_rechazada C")
		.append(" WHERE")
		.append( "    A.id_credito_otorgado=B.id_credito_otorgado ")
		.append("AND B.id_orden_descuento=C.id_orden_descuento ")
		.append("AND C.estatus=0 ")
		.append("AND DAY(C.fecha)<=15 ")
		.append("AND A.id_cat_delegacion=entidad.id_cat_entidad_fed");
		 if(this.datosFiltro.getIdCatDelegacion()!=0){
		      query.append(" AND A.id_cat_delegacion ='"+
		      this.datosFiltro.getIdCatDelegacion()+"' ");
		 }			
		 if(this.datosFiltro.getMes()!=null){
		      query.append(" AND MONTH(C.fecha) = '"+
		      this.datosFiltro.getMes()+"' ");
		 }	
		 if(this.datosFiltro.getAnio()!=0){
		      query.append(" AND YEAR(C.fecha) = '"+
		      this.datosFiltro.getAnio()+"' ");
		 }	
		query.append("GROUP BY ")
		.append("A.id_cat_delegacion")
		.append(") as t2 ")
		.append("GROUP BY ")
			.append("t1.PSOD_PQ,")
			.append("t2.PROD_PQ")
		.append(") AS POD_PQ,")
		
		.append("(SELECT")
		.append("(((t1.PSOD_SQ/t2.PROD_SQ)/20)*100) AS POD_SQ ")
		.append("FROM")
		.append("(")
		.append("SELECT ")
		.append("count(A.numero_prestamo) as PSOD_SQ,")
		.append("A.id_cat_delegacion as delegacion ")
		.append("FROM ")
		.append("credito_otorgado A,")
		.append("orden_descuento B,")
		.append("od_rechazada C ")
		.append("WHERE ")
		.append( "A.id_credito_otorgado=B.id_credito_otorgado ")
		.append("AND B.id_orden_descuento=C.id_orden_descuento ")
		.append("AND C.estatus=1 ")
		.append("AND DAY(C.fecha)>15 ")
		.append("AND A.id_cat_delegacion=entidad.id_cat_entidad_fed");
		 if(this.datosFiltro.getIdCatDelegacion()!=0){
		      query.append(" AND A.id_cat_delegacion ='"+
		      this.datosFiltro.getIdCatDelegacion()+"' ");
		 }			
		 if(this.datosFiltro.getMes()!=null){
		      query.append(" AND MONTH(C.fecha) ='"+
		      this.datosFiltro.getMes()+"' ");
		 }	
		 if(this.datosFiltro.getAnio()!=0){
		      query.append(" AND YEAR(C.fecha) ='"+
		      this.datosFiltro.getAnio()+"' ");
		 }	
		query.append("GROUP BY ")
		.append("A.id_cat_delegacion")
		.append(") as t1,")
		.append("(")
		.append("SELECT ")
		.append("count(A.numero_prestamo)  as PROD_SQ,")
		.append("A.id_cat_delegacion as delegacion ")
		.append("FROM ")
		.append("credito_otorgado A,")
		.append("orden_descuento B,")
		.append("od_rechazada C ")
		.append("WHERE ")
		.append("A.id_credito_otorgado=B.id_credito_otorgado ")
		.append("AND B.id_orden_descuento=C.id_orden_descuento ")
		.append("AND C.estatus=0 ")
		.append("AND DAY(C.fecha)>15 ")
		.append("AND A.id_cat_delegacion=entidad.id_cat_entidad_fed");
		 if(this.datosFiltro.getIdCatDelegacion()!=0){
		      query.append(" AND A.id_cat_delegacion ='"+
		      this.datosFiltro.getIdCatDelegacion()+"' ");
		 }			
		 if(this.datosFiltro.getMes()!=null){
		      query.append(" AND MONTH(C.fecha) ='"+
		      this.datosFiltro.getMes()+"' ");
		 }	
		 if(this.datosFiltro.getAnio()!=0){
		      query.append(" AND YEAR(C.fecha) ='"+
		      this.datosFiltro.getAnio()+"' ");
		 }	
		query.append("GROUP BY ")
		.append("A.id_cat_delegacion")
		.append(") as t2 ")
		.append("GROUP BY ")
		.append("t1.PSOD_SQ,")
		.append("t2.PROD_SQ")
		.append(") AS POD_SQ,")

		.append("( SELECT")
		.append("(((sum(t1.descPersonal) + sum(t1.descAdicional))/(sum(t1.importe)))/20)*100 as CEq1 ")
		.append("FROM")
		.append("(SELECT ")
		.append("A.importe AS importe,")
		.append("SUM(C.desc_adicional) as descAdicional,")
		.append("SUM(C.desc_personal) as descPersonal ")
		.append("FROM ")
		.append("orden_descuento A,")
		.append("nomina B,")
		.append("nomina_detalle C ")
		.append("WHERE")
		.append(" B.id_cat_pagaduria=A.id_cat_pagaduria ")
		.append("AND B.id_cat_ramo=A.id_cat_ramo ")
		.append("AND C.fk_nomina=B.id_nomina");
		if(this.datosFiltro.getAnio()!=0){
			query.append(" AND A.anio_inicio='"+this.datosFiltro.getAnio()+"' ");
		}
		if(this.datosFiltro.getMes()!=null){
			// The month is turned into the first quincena of that month for quincena_ini, so month
			// 5 filters quincena 9.
			query.append(" AND A.quincena_ini='"+this.mesSobreQuincenaP(new Integer(this.datosFiltro.getMes()))+"' ");
		}
		query.append("GROUP BY ")
		.append("A.id_orden_descuento,")
		.append("A.id_cat_pagaduria,")
		.append("A.id_cat_ramo,")
		.append("B.id_nomina,")
		.append("A.importe,")
		.append("C.desc_adicional,")
		.append("C.desc_personal")
		.append(") AS t1")
		.append(")as CEq1,")

		.append("(")
		.append("SELECT")
		.append("(((sum(t1.descPersonal) + sum(t1.descAdicional))/(sum(t1.importe)))/20)*100 as CEq2 ")
		.append("FROM")
		.append("(SELECT ")
		.append("A.importe AS importe,")
		.append("SUM(C.desc_adicional) as descAdicional,")
		.append("SUM(C.desc_personal) as descPersonal ")
		.append("FROM ")
		.append("orden_descuento A,")
		.append("nomina B,")
		.append("nomina_detalle C ")
		.append("WHERE")
		.append(" B.id_cat_pagaduria=A.id_cat_pagaduria ")
		.append("AND B.id_cat_ramo=A.id_cat_ramo ")
		.append("AND C.fk_nomina=B.id_nomina");
		if(this.datosFiltro.getAnio()!=0){
			query.append(" AND A.anio_inicio='"+this.datosFiltro.getAnio()+"' ");
		}
		if(this.datosFiltro.getMes()!=null){
			// CEq2 uses the second quincena instead, so month 5 filters quincena 10.
			query.append(" AND A.quincena_ini='"+this.mesSobreQuincenaS(new Integer(this.datosFiltro.getMes()))+"' ");
		}
		query.append("GROUP BY ")
		.append("A.id_orden_descuento,")
		.append("A.id_cat_pagaduria,")
		.append("A.id_cat_ramo,")
		.append("B.id_nomina,")
		.append("A.importe,")
		.append("C.desc_adicional,")
		.append("C.desc_personal")
		.append(") AS t1")
		.append(") as CEq2,")
		
		// sub consulta para la depuracion de cartera vencida
		.append("(")
		.append("SELECT ")
		.append("(((t2.carteraVencida / t1.carteraTotal *100)/20)*100)as depCarteraVencida ")
		.append("FROM")
		.append("(SELECT ")
		.append("sum(A.int_dev_no_pagado) as inDevNoPagado,")
		.append("sum(A.interes_moratorio) as interesMoratorio,")
		.append("sum(A.saldo_capital) as saldoCapital,")
		.append("(sum(A.int_dev_no_pagado) + sum(A.interes_moratorio) + sum(A.saldo_capital)) as carteraTotal ")
		.append("FROM ")
		.append("cartera_detalle A,")
		.append("cartera B ")
		.append("WHERE ")
		.append("B.id_cartera=A.id_cartera");
		if(this.datosFiltro.getMes()!=null){
			query.append(" AND MONTH(B.fecha)='"+this.datosFiltro.getMes()+"' ");
		}
		if(this.datosFiltro.getAnio()!=0){
			query.append(" AND YEAR(B.fecha)='"+this.datosFiltro.getAnio()+"' ");
		}
		query.append(") as t1,")
		.append("(")
		.append("SELECT")
		.append("(sum(A.int_dev_no_pagado) + sum(A.interes_moratorio) + sum(A.saldo_capital)) as carteraVencida ")
		.append("FROM ")
		.append("cartera_detalle A,")
		.append("cartera B ")
		.append("WHERE ")
		.append("B.id_cartera=A.id_cartera ")
		.append("AND B.id_cat_tipo_cartera=2");
		if(this.datosFiltro.getMes()!=null){
			query.append(" AND MONTH(B.fecha)='"+this.datosFiltro.getMes()+"' ");
		}
		if(this.datosFiltro.getAnio()!=0){
			query.append(" AND YEAR(B.fecha)='"+this.datosFiltro.getAnio()+"' ");
		}
		query.append(")as t2")
		.append(")as depCarteraVencida,")
		
		// sub consulta para la depuracion de cartera morosa
		.append("(SELECT ")
		.append("(((t2.carteraMorosa / t1.carteraTotal *100)/20)*100)as depCarteraMorosa ")
		.append("FROM")
		.append("(SELECT ")
		.append("sum(A.int_dev_no_pagado) as inDevNoPagado,")
		.append("sum(A.interes_moratorio) as interesMoratorio,")
		.append("sum(A.saldo_capital) as saldoCapital,")
		.append("(sum(A.int_dev_no_pagado) + sum(A.interes_moratorio) + sum(A.saldo_capital)) as carteraTotal ")
		.append("FROM ")
		.append("cartera_detalle A,")
		.append("cartera B ")
		.append("WHERE ")
		.append("B.id_cartera=A.id_cartera");
		if(this.datosFiltro.getMes()!=null){
			query.append(" AND MONTH(B.fecha)='"+this.datosFiltro.getMes()+"' ");
		}
		if(this.datosFiltro.getAnio()!=0){
			query.append(" AND YEAR(B.fecha)='"+this.datosFiltro.getAnio()+"' ");
		}
		query.append(") as t1,")
		.append("(")
		.append("SELECT")
		.append("(sum(A.int_dev_no_pagado) + sum(A.interes_moratorio) + sum(A.saldo_capital)) as carteraMorosa ")
		.append("FROM ")
		.append("cartera_detalle A,")
		.append("cartera B ")
		.append("WHERE ")
		.append("B.id_cartera=A.id_cartera ")
		.append("AND B.id_cat_tipo_cartera=3");
		if(this.datosFiltro.getMes()!=null){
			query.append(" AND MONTH(B.fecha)='"+this.datosFiltro.getMes()+"' ");
		}
		if(this.datosFiltro.getAnio()!=0){
			query.append(" AND YEAR(B.fecha)='"+this.datosFiltro.getAnio()+"' ");
		}
		query.append(")as t2")
		.append(")as depCarteraMorosa ")
		.append("FROM CAT_ENTIDAD_FED entidad");

		try {

			List<CatDelegacion> delegaciones;
			// A month of 0 maps to quincena 0 in both helpers, which is what the service receives
			// when no month is filtered.
			Integer mesNomina = 0;
			if (this.datosFiltro.getMes() != null) {
				mesNomina = new Integer(this.datosFiltro.getMes());
			}

			GregorianCalendar calendario = new GregorianCalendar();
			// The service calls fall back to the current year when the filter has none, while the
			// SQL above leaves the year unfiltered in that case.
			int anioNomina = this.datosFiltro.getAnio() != 0 ? this.datosFiltro.getAnio() : calendario.get(GregorianCalendar.YEAR);

			preparedStatement = this.connection.prepareStatement(query.toString());
			resultSet = preparedStatement.executeQuery();
			List<ConceptoVO> listaConceptos = new ArrayList<ConceptoVO>();
			ConceptoVO conceptoVO = new ConceptoVO();

			while (resultSet.next()) {

				conceptoVO = new ConceptoVO();
				// each row averages the acciones de cobranza of its own delegación
				delegaciones = new ArrayList<CatDelegacion>();
				
				// The Delegacion column holds the entity id, used both as concepto1 and as the
				// delegación id for the catalog lookup.
				conceptoVO.setConcepto1(resultSet.getDouble("Delegacion"));
				
				// getDouble returns 0.0 for SQL NULL, so rows outside a delegación filter, or with
				// no matching data, score 0 here.
				conceptoVO.setConcepto2(resultSet.getDouble("POD_PQ"));
				conceptoVO.setConcepto3(resultSet.getDouble("POD_SQ"));


				if (this.datosFiltro.getIdCatDelegacion()!=0) {
					// only the filtered delegación's own row is in the filter's scope; the other rows score 0
					if (resultSet.getInt("Delegacion") == this.datosFiltro.getIdCatDelegacion()) {
						// The filtered delegación is looked up once per row that matches it, and
						// the same one-element list is averaged for the first and the second
						// quincena.
						delegaciones.add(crudCatalogoDelegacionService.findCatDelegacionById(this.datosFiltro.getIdCatDelegacion()));
						conceptoVO.setConcepto4(consultaAnalisisRiesgoBEServiceImpl.promedioDelegacionCalcularAccionesCobranzaPorQuincena(delegaciones, mesSobreQuincenaP(mesNomina), anioNomina));
						conceptoVO.setConcepto5(consultaAnalisisRiesgoBEServiceImpl.promedioDelegacionCalcularAccionesCobranzaPorQuincena(delegaciones, mesSobreQuincenaS(mesNomina), anioNomina));
					} else {
						conceptoVO.setConcepto4(0.0);
						conceptoVO.setConcepto5(0.0);
					}
				} else {
					int iterador = 0;
					int tamDelegaciones = delegaciones.size();
					// Without a delegación filter, each row averages only its own delegación,
					// found by the row's entity id.
					delegaciones.add(crudCatalogoDelegacionService.findCatDelegacionById(resultSet.getInt("Delegacion")));
					conceptoVO.setConcepto4(consultaAnalisisRiesgoBEServiceImpl.promedioDelegacionCalcularAccionesCobranzaPorQuincena(delegaciones, mesSobreQuincenaP(mesNomina), anioNomina));
					conceptoVO.setConcepto5(consultaAnalisisRiesgoBEServiceImpl.promedioDelegacionCalcularAccionesCobranzaPorQuincena(delegaciones, mesSobreQuincenaS(mesNomina), anioNomina));
					iterador++;
				}

				conceptoVO.setConcepto6(resultSet.getDouble("CEq1"));
				conceptoVO.setConcepto7(resultSet.getDouble("CEq2"));
				conceptoVO.setConcepto8(resultSet.getDouble("depCarteraVencida"));
				conceptoVO.setConcepto9(resultSet.getDouble("depCarteraMorosa"));
				// the total score: the sum of the eight scores of the row
				conceptoVO.setConcepto10(conceptoVO.getConcepto2() + conceptoVO.getConcepto3() + conceptoVO.getConcepto4()
						+ conceptoVO.getConcepto5() + conceptoVO.getConcepto6() + conceptoVO.getConcepto7()
						+ conceptoVO.getConcepto8() + conceptoVO.getConcepto9());

				listaConceptos.add(conceptoVO);
			}

			// Success does not depend on the row count: an empty result still becomes an empty
			// bean data source.
			exito = Boolean.TRUE;

			jrBeanCollectionDataSource = new JRBeanCollectionDataSource(listaConceptos);

		} catch (SQLException e) {
			e.printStackTrace();
			exito = Boolean.FALSE;

		}
		return exito;
	}

	/**
	 * Only VAR_N, taken from the filter's movement type, is passed to the template.
	 */
	private void fillParameters() {
		
		Integer ventanaTiempo = 0;
		parameters.put("VAR_N",this.datosFiltro.getIdTipoMovimiento());
		

	}
	
	// primera quincena del mes
	private int mesSobreQuincenaP(int mes) {
		// Month m maps to 2m-1, so month 1 gives 1 and month 12 gives 23; a value outside 1..12,
		// including the 0 used when no month is set, leaves 0.
		int quincena = 0;

		switch (mes) {
		case 1:
			quincena = 1;
			break;
		case 2:
			quincena = 3;
			break;
		case 3:
			quincena = 5;
			break;
		case 4:
			quincena = 7;
			break;
		case 5:
			quincena = 9;
			break;
		case 6:
			quincena = 11;
			break;
		case 7:
			quincena = 13;
			break;
		case 8:
			quincena = 15;
			break;
		case 9:
			quincena = 17;
			break;
		case 10:
			quincena = 19;
			break;
		case 11:
			quincena = 21;
			break;
		case 12:
			quincena = 23;
			break;
		}
		return quincena;
	}

	// segunda quincena del mes
	private int mesSobreQuincenaS(int mes) {
		// Month m maps to 2m, so month 1 gives 2 and month 12 gives 24; any other value leaves 0.
		int quincena = 0;

		switch (mes) {
		case 1:
			quincena = 2;
			break;
		case 2:
			quincena = 4;
			break;
		case 3:
			quincena = 6;
			break;
		case 4:
			quincena = 8;
			break;
		case 5:
			quincena = 10;
			break;
		case 6:
			quincena = 12;
			break;
		case 7:
			quincena = 14;
			break;
		case 8:
			quincena = 16;
			break;
		case 9:
			quincena = 18;
			break;
		case 10:
			quincena = 20;
			break;
		case 11:
			quincena = 22;
			break;
		case 12:
			quincena = 24;
			break;
		}
		return quincena;
	}

	/**
	 * Fills the template from the bean list built by llenaLista rather than from a database query.
	 */
	@Override
	public JasperPrint fillReport() {
		try {
			this.connection = null;
			// The compiled template is read from the classpath under /reports/ with the name set
			// in generateReport.
			this.report = (JasperReport) JRLoader.loadObject(getClass().getResource("/reports/" + reportName + ".jasper"));
			// The data source is null only when llenaLista has not set it; then the report is
			// filled with an empty source instead.
			if (jrBeanCollectionDataSource != null) {
				this.print = JasperFillManager.fillReport(this.report, this.parameters, this.jrBeanCollectionDataSource);
			} else {
				this.print = JasperFillManager.fillReport(this.report, this.parameters,  new JREmptyDataSource());
			}
		} catch (JRException e) {
			e.printStackTrace();
			return null;
		}

		// A fill with no pages raises the factory exception with code 3017 instead of returning
		// the print, so callers never export an empty report.
		if (print.getPages().size() == 0)
			throw (ExceptionFactory.getInstance().createException(3017));

		return print;
	}
}
