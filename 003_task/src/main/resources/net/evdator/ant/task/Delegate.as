package ${groupId}.${artifactId}.business
{
	import com.adobe.cairngorm.business.ServiceLocator;
	import mx.rpc.IResponder;

	public class ${classname}
	{
		private var responder:IResponder;
		private var service:Object;

		public function ${classname}(responder:IResponder)
		{
			this.service = ServiceLocator.getInstance().getRemoteObject("${classname}");
			this.responder = responder;
		}
	}
}
