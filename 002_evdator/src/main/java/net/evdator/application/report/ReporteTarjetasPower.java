/*
 * Feeds the report from Java beans rather than from a SQL parameter. creaTarjetasPower queries the
 * shared connection for one ramo and pagaduria, starting from a given year and quincena, and turns
 * each discount order into one TarjetasPowerVO per year it spans. generateReport stores that list
 * in listaTarjetasPower before calling the overridden fillReport, which reads the field to pick
 * the data source. The inherited exportReport then runs. The result is a ReporteVO with the
 * generated name, or null when filling or exporting yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TarjetasPowerVO;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class ReporteTarjetasPower extends Report implements IReport{

	/**
	 * Written by generateReport and read by fillReport; it is replaced on every generateReport
	 * call.
	 */
	protected List<TarjetasPowerVO> listaTarjetasPower;
	
	public ReporteTarjetasPower(Connection connection, FiltroVO filtro){
		super(connection, filtro);
	}
	
	@Override
	public ReporteVO generateReport() {
		// Only the header image is set as a parameter; the rows come from the bean list.
		fillParameters();
		reportName = "ReporteTarjetasPower";
		exportType = datosFiltro.getFormato();
		//El metodo creatarjetaspower debe ir antes de fillreport ya q aqui se llena el arreglo de tarjetaspower y fillreport necesita ese arreglo
		this.listaTarjetasPower = creaTarjetasPower();
		if(fillReport() != null){
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}
	
	@Override
	public JasperPrint fillReport(){
		System.out.println("[JDX] Esta en el metodo fillreport");
		try{
			// Loads the compiled template from /reports/<reportName>.jasper on the classpath, so
			// reportName must be set before this call.
			report = (JasperReport)JRLoader.loadObject(getClass().getResource("/reports/" + reportName + ".jasper"));
			// A null or empty list falls back to a JREmptyDataSource, so the template still fills
			// without bean data.
			if( listaTarjetasPower!=null && listaTarjetasPower.size()>0){
				print = JasperFillManager.fillReport(report, parameters, new JRBeanCollectionDataSource(listaTarjetasPower));
			}else{
				print = JasperFillManager.fillReport(report, parameters, new JREmptyDataSource());
			}		
		}catch(JRException e){
			// A JRException makes this return null, which generateReport treats as failure and
			// answers with null.
			e.printStackTrace();
			return null;
		}		
		return print;
	}
	
	private void fillParameters() {
		// headerURL is inherited from Report.
		parameters.put("HEADER_IMAGE", headerURL);
	}
	
	/**
	 * The year and the quincena are compared as one period: an order that starts in a later year
	 * is included whatever its quincena, and in the same year its quincena must be >= the filter's.
	 */
	private List<TarjetasPowerVO> creaTarjetasPower(){
		// This local list shadows the field; the caller assigns the returned list to the field.
		List<TarjetasPowerVO> listaTarjetasPower = new ArrayList<>();
		TarjetasPowerVO				tarjetaPower=null;
		int anioInicial = 0;
		int anioFinal = 0;
		PreparedStatement pstm = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();
		try{
			query.append("select der.num_renrivan, (der.nombre || ' ' || der.primer_apellido || ' ' ||  der.segundo_apellido) as nombre_completo, ")
				.append("der.rfc, der.curp, cro.id_credito_otorgado, ord.id_orden_descuento, ")
				.append("cra.id_cat_ramo, cra.denominacion as ramo, cpa.id_cat_pagaduria, cpa.descripcion as pagaduria, ")
				.append("cro.numero_prestamo, ord.plazo, ")
				.append("(cro.capital_original + cro.interes_original + cro.iva_original) importe_total, ")
				.append("ord.importe as descuento, ord.anio_inicio, ord.quincena_ini, ord.anio_fin, ord.quincena_fin ")
				.append("from derechohabiente der, credito_otorgado cro, ")
				.append("orden_descuento ord, cat_ramo cra, cat_pagaduria cpa ")
				.append("where der.num_renrivan = cro.num_renrivan ")
				.append("and cro.id_credito_otorgado = ord.id_credito_otorgado ")
				.append("and ord.id_cat_ramo = cra.id_cat_ramo ")
				.append("and ord.id_cat_pagaduria = cpa.id_cat_pagaduria ")
				.append("and cpa.id_cat_ramo = cra.id_cat_ramo ")
				.append("and cra.id_cat_ramo = ? ")
				.append("and cpa.id_cat_pagaduria = ? ")
				.append("and (ord.anio_inicio > ? ")
				.append("or (ord.anio_inicio = ? and ord.quincena_ini >= ?)) ")
				.append("order by der.num_renrivan, ord.id_orden_descuento, ord.anio_inicio, ord.quincena_ini ");
			// Uses the connection given to the constructor and binds the five values in the order
			// of the ? marks.
			pstm = connection.prepareStatement(query.toString());
			pstm.setInt(1, datosFiltro.getRamo());//ramo
			pstm.setInt(2, datosFiltro.getPagaduria());//pagaduria
			// The start year is bound twice, once for the later-year test and once for the
			// same-year test. With year 2023 and quincena 10, an order starting in 2024 quincena 1
			// or in 2023 quincena 12 is kept, and one starting in 2023 quincena 5 is dropped.
			pstm.setInt(3, datosFiltro.getAnioInicial());//anio
			pstm.setInt(4, datosFiltro.getAnioInicial());//anio
			pstm.setInt(5, datosFiltro.getQuincenaInicio());//quincena
			rs = pstm.executeQuery();
			// rs.next is called once here, so the do-while reads the first row before it advances.
			if(rs!=null && rs.next()){
				do{
					// When anio_fin is less than anio_inicio, the loop below runs zero times and
					// the order yields no beans.
					anioFinal=rs.getInt("anio_fin");
					// una tarjeta por cada anio entre anio_inicio y anio_fin de la orden
            		for(anioInicial = rs.getInt("anio_inicio");anioInicial<=anioFinal;anioInicial++ ){
						tarjetaPower = new TarjetasPowerVO();
						tarjetaPower.setNumeroRenrivan(rs.getString("num_renrivan"));
						tarjetaPower.setNombreCompleto(rs.getString("nombre_completo"));
						tarjetaPower.setRfc(rs.getString("rfc"));
						tarjetaPower.setRamo(rs.getString("ramo"));
						tarjetaPower.setCurp(rs.getString("curp"));
						tarjetaPower.setPagaduria(rs.getString("pagaduria"));
						tarjetaPower.setNumeroPrestamo(rs.getString("numero_prestamo"));
						tarjetaPower.setPlazo(rs.getString("plazo"));
						tarjetaPower.setImporteTotal(new Double(rs.getDouble("importe_total")));
						tarjetaPower.setDescuento(new Double(rs.getDouble("descuento")));
						tarjetaPower.setAnioInicial(new Integer(rs.getInt("anio_inicio")));
						tarjetaPower.setQuincenaInicial(new Integer(rs.getInt("quincena_ini")));
						tarjetaPower.setAnioFinal(new Integer(rs.getInt("anio_fin")));
						tarjetaPower.setQuincenaFinal(new Integer(rs.getInt("quincena_fin")));
						tarjetaPower.setOrdenDescuento(rs.getInt("id_orden_descuento"));
						// Beans from one order carry the same row data and differ only in this
						// year; an order from 2022 to 2024 gives three beans, with 2022, 2023 and
						// 2024.
						tarjetaPower.setAnioQuincenas(anioInicial);
						listaTarjetasPower.add(tarjetaPower);
						
            		}
				}while(rs.next());
			}
		}catch (Exception e){
			// The exception is only printed and the beans already added are still returned, so a
			// failure midway yields a partial list.
			e.printStackTrace();
		}finally{
			// The result set and statement are closed whether or not the query succeeded.
			try{
				rs.close();
				pstm.close();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return listaTarjetasPower;
	}
}
