<html><head><meta charset="utf-8"></head><body>
<div class="text-center">મેષ સાપ્તાહિક રાશિ ભવિષ્ય</div>
<div class="ui-padding-all ui-large-content text-justify">આ અઠવાડિયે નવી શરૂઆત માટે સમય સારો છે.</div>
</body></html>
