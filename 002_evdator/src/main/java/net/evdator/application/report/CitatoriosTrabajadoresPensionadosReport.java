/*
 * Generates the pensioned-workers citation report for a list of granted credits. The credit ids
 * are passed as a comma-separated string parameter together with operator and unit data.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CitatoriosTrabajadoresPensionadosReport extends Report implements IReport{

	public CitatoriosTrabajadoresPensionadosReport(Connection _connection, FiltroVO filtro)
	{
		super(_connection, filtro);
	}
	
	@Override
	public ReporteVO generateReport() {
		Log.info("Reporte CitatoriosTrabajadoresPensionadosReport");
		// A null or empty credit list fills nothing and returns null. Ids are joined as "12,34,"
		// and then ")" is added; replacing ",)" with nothing leaves "12,34".
		if(datosFiltro.getListCreditoOtorgadoVO()!=null && datosFiltro.getListCreditoOtorgadoVO().size()>0)
		{
			String idCreditoOtorgado = "";
			for(int i=0; i<datosFiltro.getListCreditoOtorgadoVO().size(); i++)
			{
				  idCreditoOtorgado += datosFiltro.getListCreditoOtorgadoVO ().get (i).getIdCreditoOtorgado ()+",";
				  System.out.println(datosFiltro.getListCreditoOtorgadoVO ().get (i).getIdCreditoOtorgado ());
			}
			idCreditoOtorgado +=")";
			idCreditoOtorgado = idCreditoOtorgado.replace(",)","");
			Log.info("ID CREDITO OTORGADO "+ idCreditoOtorgado);		
			fillParameters( datosFiltro, idCreditoOtorgado);
			reportName = "CitatoriosTrabajadoresPensionados";
			exportType = datosFiltro.getFormato();
			if( fillReport() != null )
			{
			   String generatedName = exportReport();
			   if( generatedName != null )
			   {
				ReporteVO reporteVO = new ReporteVO(); 
				reporteVO.setNombre( generatedName );
				return reporteVO;
			    }
			}
			
		}
		return null;
	}
	
	/**
	 * Passes the credit ids, operator key, administrative unit id, document type and a fixed
	 * subreport directory to the report. Each value except the directory is logged first.
	 */
	private void fillParameters( FiltroVO datosFiltro, String creditoOtorgado)
	{
		System.out.println(creditoOtorgado);	
		Log.info("CREDITO_OTORGADO "+ creditoOtorgado);
		Log.info("USUARIO_LOGGIN "+ datosFiltro.getClaveOperador());
		Log.info("UNIDAD_ADMIN_LOGGIN "+ datosFiltro.getIdCatUnidadAdmin());
		Log.info("TIPO_DOC" + datosFiltro.getTipoReporte());
		parameters.put("CREDITO_OTORGADO",creditoOtorgado);
		parameters.put("USUARIO_LOGGIN", datosFiltro.getClaveOperador());
		parameters.put("UNIDAD_ADMIN_LOGGIN", datosFiltro.getIdCatUnidadAdmin());
		parameters.put("TIPO_DOC", datosFiltro.getTipoReporte());
	    parameters.put("SUBREPORT_DIR","/reports/");
	}

}
