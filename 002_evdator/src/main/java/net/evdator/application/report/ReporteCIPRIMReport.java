/*
 * Builds the CIPRIM report from two database lookups plus texts from configuration. generateReport
 * first loads an address by num_renrivan and a delegate's name by delegation id into instance
 * fields. fillParameters then puts those objects and the agreement texts from the "config" bundle
 * into the parameters map. The order matters because fillParameters reads the fields the lookups
 * fill. The result is a ReporteVO with the exported name, or null, and database errors surface as
 * the ExceptionFactory exception with code 103.
 */
package net.evdator.application.report;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.CatColonia;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Direccion;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCIPRIMReport extends Report implements IReport{
	
	protected URL urlPath; 
	
	/**
	 * These four objects are filled by the lookups and live per instance. If a query finds no row,
	 * they stay as freshly constructed.
	 */
	Direccion direccion = new Direccion();
	CatColonia colonia = new CatColonia();
	CatDelMunicipio municipio = new CatDelMunicipio();
	Derechohabiente derechohabiente = new Derechohabiente();
	
	public ReporteCIPRIMReport(Connection connection,FiltroVO datosFiltro){
		super(connection,datosFiltro);
	}
		
	@Override
	public ReporteVO generateReport() {
		// Both lookups must run before fillParameters, which builds the DELEGADO string and the
		// address map entries from what they loaded.
		fillDireccion();
		fillDelegado();
		fillParameters(datosFiltro);
		this.reportName = "ReporteCIPRIMReport";
		this.exportType = datosFiltro.getFormato();
		
		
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

	/**
	 * Llena los parametros del reporte
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		
		// getBundle and getString throw MissingResourceException if "config" or any of the three
		// keys is absent. That stops the report before any parameter is put.
		ResourceBundle resource = ResourceBundle.getBundle("config");
		String leyenda = resource.getString("convenio.reduccion.leyenda");
		String fecha = resource.getString("convenio.reduccion.fecha");
		String acuerdo = resource.getString("convenio.reduccion.acuerdo");	
		// The names are joined with single spaces. Any part that is null appears as the text
		// "null" in the result.
		String delegado = derechohabiente.getNombre()+" "+derechohabiente.getPrimerApellido()+" "+derechohabiente.getSegundoApellido();
		
		parameters.put("id_conv_red_int_mor", datosFiltro.getIdConvRedIntMor());
		
		
		// The entity objects themselves go into the map rather than strings, so the report
		// receives the Direccion, CatColonia and CatDelMunicipio instances.
		parameters.put("DIRECCION", direccion);
		parameters.put("CAT_COLONIA", colonia);
		parameters.put("CAT_DEL_MUNICIPIO", municipio);
		
		
		parameters.put("LEYENDA_JUNTA_DIR", leyenda);
		parameters.put("FECHA_JUNTA_DIR", fecha);
		parameters.put("ACUERDO_JUNTA_DIR", acuerdo);
		parameters.put("DELEGADO", delegado);

	}
	
	/**
	 * Finds the name of a functionary in the filter's delegation whose puesto description contains
	 * DELEGADO. With several matches the last row read wins, and with none the derechohabiente
	 * keeps its prior values. An SQLException is printed and rethrown through ExceptionFactory
	 * with code 103.
	 */
	private void fillDelegado(){
		try {
			String query = 
					"select "+
					"    d.nombre,"+
					"     d.primer_apellido ,"+
					"    d.segundo_apellido "+

					"from "+
					"    cat_funcionario f,"+
					"    cat_puesto p,"+
					"    derechohabiente d "+
					"where "+
					"    descripcion LIKE '%DELEGADO%' "+
				    "    and f.id_cat_puesto = p.id_cat_puesto "+
				    "    and d.num_renrivan = f.num_renrivan "+
				  	"\t   and f.id_cat_delegacion = ? ";
			PreparedStatement statement = connection.prepareStatement(query);
			statement.setLong(1, this.datosFiltro.getIdCatDelegacion());
			ResultSet resultSet = statement.executeQuery();
			
			while (resultSet.next()) {
				derechohabiente.setNombre(resultSet.getString("nombre"));
				derechohabiente.setPrimerApellido(resultSet.getString("primer_apellido"));
				derechohabiente.setSegundoApellido(resultSet.getString("segundo_apellido"));		
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}
	
	/**
	 * Looks up the address by num_renrivan. Each row overwrites the same objects, so with several
	 * matches the last row wins. An SQLException is rethrown through ExceptionFactory with code
	 * 103.
	 */
	private void fillDireccion(){
		try {
			String query = 
					"select "+
					"    d.calle,"+
					"     d.num_ext ,"+
					"    d.num_int,"+
					"    c.descripcion colonia,"+
					"    m.descripcion municipio,"+
					"    c.codigo_postal"+
					" "+
					"from "+
					"    dh_direccion dd,"+
					"    direccion d,"+
					"    cat_colonia c,"+
					"    cat_codigo_postal cp,"+
					"    cat_del_municipio m"+
					" "+
					"where "+
					"    dd.id_direccion = d.id_direccion "+
					"    and d.id_cat_colonia = c.id_cat_colonia "+
					"    and c.codigo_postal = cp.codigo_postal "+
					"    and cp.id_cat_del_municipio = m.id_cat_del_municipio "+
					"    and cp.id_cat_entidad_fed = m.id_cat_entidad_fed "+
				  	"\t   and dd.num_renrivan = ? ";
					
			PreparedStatement statement = connection.prepareStatement(query);
			// The address comes through inner joins on colonia, postal code, municipality and
			// federal entity. An address whose colonia has no matching postal-code and
			// municipality rows yields no row, and the objects stay unchanged.
			statement.setLong(1, this.datosFiltro.getNumRenrivan());
			ResultSet resultSet = statement.executeQuery();
			
			while (resultSet.next()) {
				direccion.setCalle(resultSet.getString("calle"));
				direccion.setNumExt(resultSet.getString("num_ext"));
				direccion.setNumInt(resultSet.getString("num_int"));
				colonia.setDescripcion(resultSet.getString("colonia"));
				colonia.setCodigoPostal(resultSet.getString("codigo_postal"));
				municipio.setDescripcion(resultSet.getString("municipio"));
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}

}
