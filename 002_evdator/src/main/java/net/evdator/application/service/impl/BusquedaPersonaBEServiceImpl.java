/*
 * Searches beneficiaries by RENRIVAN number, surnames, name, RFC and CURP through
 * ConsultarAVService, and turns each DatosPersonales result into a DerechohabienteVO. Null text
 * filters are replaced with empty strings on the object passed in, so the caller's VO is changed
 * before the query. An empty result throws code 2033 instead of returning an empty list. A failure
 * while copying the results throws code 2034.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.service.BusquedaPersonaBEService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.DerechohabienteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BusquedaPersonaBEServiceImpl implements BusquedaPersonaBEService {
	
	@Autowired
	@Qualifier("ConsultarAVService")
	private ConsultarAVService beanConsultarAV;

	/* (non-Javadoc)
	 * @see net.evdator.application.service.BusquedaPersonaBEService#findByExample(net.evdator.application.vo.DerechohabienteVO)
	 */
	public List<DerechohabienteVO> findByExample(DerechohabienteVO datos) {
		// An empty RENRIVAN string leaves the number at 0. A null or non-numeric one fails with code
		// 503.
		Integer numRenrivan=0;
		try {
			if( !datos.getNumRENRIVAN().equals("")) {
				int value = Integer.parseInt(datos.getNumRENRIVAN());
				numRenrivan = value;
			}
		}catch(Exception e) {
			throw ExceptionFactory.getInstance().createException(503,e);
		}
		if(numRenrivan==null) {
			numRenrivan=0;
		}
		if(datos.getApellidoPat()==null) {
			datos.setApellidoPat("");
		}
		if(datos.getApellidoMat()==null) {
			datos.setApellidoMat("");
		}
		if(datos.getNombre()==null) {
			datos.setNombre("");
		}
		if(datos.getRfc()==null) {
			datos.setRfc("");
		}
		if(datos.getCurp()==null) {
			datos.setCurp("");
		}
		// A blank RENRIVAN reaches the service as 0, and null text filters arrive as empty
		// strings.
		List<DatosPersonales> listaDatos = beanConsultarAV.consultaDatosPersonalesDerechohabienteList( numRenrivan, datos.getApellidoPat(), datos.getApellidoMat(), datos.getNombre(), datos.getRfc(), datos.getCurp());
		
		if( listaDatos == null || listaDatos.size() == 0 ) {
			throw ExceptionFactory.getInstance().createException(2033);
		}else {
			//aqui pongo los datos personales de cada derechohabiente
			List<DerechohabienteVO> result = new ArrayList<DerechohabienteVO>();
			try {
				for( DatosPersonales d: listaDatos) {
					DerechohabienteVO derechoHabiente = new DerechohabienteVO();
					derechoHabiente.setApellidoMat(d.getAMaterno());
					derechoHabiente.setApellidoPat(d.getAPaterno());
					derechoHabiente.setNombre(d.getNombre());
					derechoHabiente.setCurp(d.getCurp());
					derechoHabiente.setCalle(d.getCalle());
					derechoHabiente.setNumeroExterior(d.getNumeroExterior());
					derechoHabiente.setNumeroInterior(d.getNumeroInterior());
					// Appending "" turns the postal code into text. If the getter returns a
					// reference and it is null, the result is the text "null".
					derechoHabiente.setCp(d.getCodigoPostal()+"");
					derechoHabiente.setColonia(d.getColonia());
					derechoHabiente.setRfc(d.getRfc());
					// The cast to long drops any fraction. If the value is a double, 12345.0 gives
					// "12345" and not "12345.0".
					derechoHabiente.setNumRENRIVAN(""+(long)d.getNumRenrivan());
					derechoHabiente.setFechaIngreso(d.getFechaIngreso());
					derechoHabiente.setNumSeguridadSocial(d.getNss());
					derechoHabiente.setPoblacion(d.getdesc_municipio());
					derechoHabiente.setEmail(d.getEMail());
					derechoHabiente.setTelefono(d.getTelefono());						
					result.add(derechoHabiente);
				}
			}catch(Exception e) {
				// Any exception while copying, such as a null nested value, aborts the whole
				// search with code 2034, and no partial list is returned.
				throw ExceptionFactory.getInstance().createException(2034,e);		
			}
			
			
			return result;
		}
	
	
	}

}
